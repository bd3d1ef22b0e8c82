package app.errors;

import app.platform.PlatformSupport;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionHandler extends PlatformSupport {

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }
}
