/*
 * Supplies a value on demand; Optional calls it for fallback values.
 */
package com.oblera.domain.messaging.base;

@FunctionalInterface
public interface Callable<V> {
    V call();

}
