/*
 * Wraps one Bundle that callers fill with non-null string pairs through putString and read back
 * through getBundle, which returns the same instance each time.
 */
package app.analytics2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.bundle.putString(str, str2);
    }
}
