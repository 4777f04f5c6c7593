/*
 * Converts a value of one type into a value of another type.
 */
package datatransport.event;

public interface Transformer<T, U> {
    U apply(T t);
}
