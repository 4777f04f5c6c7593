/*
 * Implements InitializeMessaging with initialize and login both doing nothing, so callers can
 * invoke them without side effects.
 */
package com.oblera.domain.messaging.usecases;

public class StubInitialize implements InitializeMessaging {

    private static final String TAG = StubInitialize.class.getName();

    @Override
    public void initialize() {
    }

    @Override
    public void login() {
    }
}
