/*
 * Callback with no input and no result, run by Optional's presence checks.
 */
package com.oblera.domain.messaging.base;

public interface Action {

    void run();
}
