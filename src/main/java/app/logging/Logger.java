package app.logging;

import android.util.Log;

public final class Logger {
    /**
     * Level 4 is INFO; the message is formatted only when that level is enabled for the tag, which
     * avoids the formatting cost otherwise.
     */
    public static void logInfo(String str, String str2, Object obj) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(str2, obj));
        }
    }

    public static void logDebug(String str, String str2, Object obj) {
        String tag = tag(str);
        // Level 3 is DEBUG.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, obj));
        }
    }

    public static void logDebugArgs(String str, String str2, Object... objArr) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, objArr));
        }
    }

    public static void logWarning(String str, String str2, Object obj) {
        String tag = tag(str);
        // Level 5 is WARN.
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, String.format(str2, obj));
        }
    }

    public static void logError(String str, String str2, Throwable th) {
        String tag = tag(str);
        // Level 6 is ERROR; the message is passed as is with the throwable, without formatting.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, th);
        }
    }

    public static String tag(String str) {
        // Every tag gets the same prefix, so per-tag log levels must be set on the prefixed name.
        return "TRuntime." + str;
    }
}
