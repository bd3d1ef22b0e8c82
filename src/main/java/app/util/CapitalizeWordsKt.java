/*
 * Capitalizes each word by splitting on single spaces, running WordCapitalizer on each piece and
 * joining the pieces with spaces again.
 */
package app.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CapitalizeWordsKt {
    public static final String capitalizeWords(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Runs of spaces yield empty pieces that pass through unchanged, so the spacing is kept:
        // "a  b" gives "A  B".
        return CollectionsKt.joinToString(StringsKt.split(text, new String[]{" "}, false, 0), " ", "", "", -1, "...", WordCapitalizer.INSTANCE);
    }
}
