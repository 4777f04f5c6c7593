/*
 * One-argument callback with no result; Optional passes it the value.
 */
package com.oblera.domain.messaging.base;

public interface Consumer<T> {

    void accept(T element);
}
