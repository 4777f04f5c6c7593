/*
 * Three-argument function returning a result, the three-input counterpart of Function.
 */
package com.oblera.domain.messaging.base;

public interface Function3<T1, T2, T3, R> {

    R apply(T1 t1, T2 t2, T3 t3);
}
