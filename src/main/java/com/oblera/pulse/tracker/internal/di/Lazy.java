/*
 * Single-method interface for fetching a value of type T.
 */
package com.oblera.pulse.tracker.internal.di;

public interface Lazy<T> {
    T get();
}
