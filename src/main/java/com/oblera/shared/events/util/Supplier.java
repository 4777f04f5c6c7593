package com.oblera.shared.events.util;

/**
 * This is a pretty lean java8 style supplier interface.
 */
public interface Supplier<T> {
    /**
     * Returns a value on demand and takes no input.
     */
    T get();
}
