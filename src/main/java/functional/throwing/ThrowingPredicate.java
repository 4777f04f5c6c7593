/*
 * One-argument boolean test that may throw any Exception.
 */
package functional.throwing;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
