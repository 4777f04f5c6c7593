/*
 * Turns an object into text; a null result lets the next strategy try, and priority decides the
 * order.
 */
package app.assertions;

public interface Representation {

    default int priority() {
        return 1;
    }

    String describe(Object object);
}
