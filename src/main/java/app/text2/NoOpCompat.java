/*
 * Offers one static method that does nothing when called.
 */
package app.text2;

public final class NoOpCompat {
    public static void noOp() {
        // noop
    }
}
