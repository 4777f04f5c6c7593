/*
 * Action with no arguments whose run may throw any Exception.
 */
package functional.throwing;

public interface ThrowingAction {
    void run() throws Exception;
}
