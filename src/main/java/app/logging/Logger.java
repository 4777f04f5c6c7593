/*
 * Android logging helpers that prefix every tag with "TRuntime." and format and emit a message
 * only when Log.isLoggable allows that level, so formatting is skipped while the level is
 * disabled.
 */
package app.logging;

import android.util.Log;

public final class Logger {
    public static void logInfo(String tagName, String format, Object arg) {
        String tag = tag(tagName);
        // 4 is Log.INFO. Likewise, 3, 5 and 6 below are DEBUG, WARN and ERROR.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(format, arg));
        }
    }

    public static void logDebug(String tagName, String format, Object arg) {
        String tag = tag(tagName);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void logDebugArgs(String tagName, String format, Object... args) {
        String tag = tag(tagName);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void logWarning(String tagName, String format, Object arg) {
        String tag = tag(tagName);
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, String.format(format, arg));
        }
    }

    public static void logError(String tagName, String message, Throwable throwable) {
        String tag = tag(tagName);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * The 9-character prefix counts toward the 23-character tag limit that older Android releases
     * enforce in isLoggable by throwing.
     */
    public static String tag(String tagName) {
        return "TRuntime." + tagName;
    }
}
