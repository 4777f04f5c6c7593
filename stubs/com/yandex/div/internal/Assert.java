// Stand-in for the DivKit library (not served by any registry): only the members this project calls.
package com.yandex.div.internal;

/** Debug checks: a failure is logged, never thrown. */
public final class Assert {
    private Assert() {}

    public static void fail(String message) {
        android.util.Log.e("Assert", message);
    }

    public static void fail(String message, Throwable cause) {
        android.util.Log.e("Assert", message, cause);
    }
}
