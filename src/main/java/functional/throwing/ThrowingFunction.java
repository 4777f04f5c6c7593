/*
 * One-argument function that may throw any Exception.
 */
package functional.throwing;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
