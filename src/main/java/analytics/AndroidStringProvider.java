/*
 * Resolves Android string resources for the ResourceStrings interface: by numeric id, by resource
 * name, or as a quantity-dependent plural. Each lookup applies format arguments when any are
 * given. getStringByName turns the name into an id and then reuses getString, so both paths share
 * the same formatting rule.
 */
package analytics;

import android.content.Context;

import java.util.Arrays;

import api.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;

/**
 * A final implementation of the ResourceStrings interface that provides
 * string formatting based on Android resources.
 *
 * @param context The application context used to access resources.
 */
public final class AndroidStringProvider implements ResourceStrings {
    /**
     * Holds the application context rather than the caller's, so keeping it does not hold an
     * Activity in memory.
     */
    private final Context context;

    public AndroidStringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
    }

    @Override
    public String getStringByName(String resName, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(resName, "resName");
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // getIdentifier returns 0 when the app package has no string resource with that name.
        int id = this.context.getResources().getIdentifier(resName, "string", this.context.getPackageName());
        // An unknown name yields an empty string instead of an exception. With arguments, e.g. a
        // name plus the value 3, the string is formatted; with none, it is returned as stored.
        return id == 0 ? "" : kotlin.collections.ArraysKt.any(formatArgs) ? getString(id, Arrays.copyOf(formatArgs, formatArgs.length)) : getString(id);
    }

    @Override
    public String getPluralString(int resId, int value, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        Context context = this.context;
        // The plural form is chosen by value, while formatArgs fill the placeholders. value is not
        // added to the arguments, so pass it again if the text shows the count.
        String string = context.getResources().getQuantityString(resId, value, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getQuantityString(resId, value, *formatArgs)");
        return string;
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // With an empty argument array, the unformatted getString overload is used.
        if (kotlin.collections.ArraysKt.any(formatArgs)) {
            String string = this.context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(resId, *formatArgs)");
            return string;
        }
        String string2 = this.context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(resId)");
        return string2;
    }
}
