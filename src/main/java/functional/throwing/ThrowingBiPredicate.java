/*
 * Two-argument boolean test that may throw any Exception.
 */
package functional.throwing;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
