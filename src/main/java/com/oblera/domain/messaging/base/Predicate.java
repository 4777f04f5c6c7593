/*
 * Boolean test on one value; Optional.filter keeps a value only when it passes.
 */
package com.oblera.domain.messaging.base;

public interface Predicate<T> {
    boolean test(T t);
}
