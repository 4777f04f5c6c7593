/*
 * Boolean supplier whose getAsBoolean may throw any Exception.
 */
package functional.throwing;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
