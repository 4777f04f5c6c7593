/*
 * One-argument consumer that may throw any Exception.
 */
package functional.throwing;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
