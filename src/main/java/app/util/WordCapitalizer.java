/*
 * Kotlin function object that capitalizeWords applies to each piece, turning one word into lower
 * case with a title-cased first character.
 */
package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

import java.util.Locale;

final class WordCapitalizer extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final WordCapitalizer INSTANCE = new WordCapitalizer();

    WordCapitalizer() {
        super(1);
    }

    @Override
    public final CharSequence invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Lowercasing with Locale.ROOT keeps the result the same whatever the device locale is, so
        // "ISTANBUL" becomes "istanbul" even under a Turkish locale.
        String word = it.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(word, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        // Empty pieces from repeated spaces skip the first-letter step and come back empty, while
        // "hELLO" becomes "Hello".
        if (word.length() > 0) {
            // titlecase returns a string because some characters title-case to more than one
            // character.
            String first = CharsKt.titlecase(word.charAt(0)).toString();
            String rest = word.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
            word = first + rest;
        }
        return word;
    }
}
