/*
 * Cancellation callback whose cancel may throw any Exception.
 */
package functional.throwing;

public interface ThrowingCancellable {
    void cancel() throws Exception;
}
