/*
 * Every method body here is empty except getLevel, which returns -1 for any tag, so calls produce
 * no output.
 */
package pool;

// Logging hooks that do nothing.
public final class DebugLog {

    public static int getLevel(String tag) {
        return -1;
    }

    public static void log(String msg) {
    }

    public static void logWithArgs(String msg, Object arg1, Object arg2) {
    }

    public static void logWithThreeArgs(String msg, Object arg1, Object arg2, Object arg3) {
    }

    public static void logWithCount(String msg, int count) {
    }

    public static void flush() {
    }

}
