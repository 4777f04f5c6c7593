/*
 * Single-method callback taking a value of type T; it is also Serializable.
 */
package se.alvotia.belarus.models;

import java.io.Serializable;

public interface SCallback<T> extends Serializable {
    void run(T value);
}
