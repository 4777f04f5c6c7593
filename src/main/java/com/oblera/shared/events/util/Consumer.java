package com.oblera.shared.events.util;

/**
 * This is a pretty lean java8 style consumer interface.
 */
public interface Consumer<T> {
    /**
     * Takes one value and returns nothing, so any effect happens inside the call.
     */
    void accept(T value);
}
