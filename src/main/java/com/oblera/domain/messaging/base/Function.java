/*
 * One-input transform; Optional applies it to a present value.
 */
package com.oblera.domain.messaging.base;

public interface Function<I, O> {
    O apply(I input);
}
