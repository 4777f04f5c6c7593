package com.oblera.domain.messaging.usecases

/**
 * Starts messaging for the signed-in user (RemoteInitialize registers the device for pushes and
 * connects the real-time channel; StubInitialize does nothing).
 */
interface InitializeMessaging {
    fun login()

    /** Called when the push token is (re)issued: registers again, as login does. */
    fun initialize() = login()
}
