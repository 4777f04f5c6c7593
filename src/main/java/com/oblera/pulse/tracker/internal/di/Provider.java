package com.oblera.pulse.tracker.internal.di;

/**
 * Provides instances of T; whether each call gives a new object is up to the implementation.
 */
public interface Provider<T> {
    T get();
}
