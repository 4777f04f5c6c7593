package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.notifications.UnregisterDeviceCallback

/**
 * Ends the messaging session of [userId] (RemoteLogout): local state is cleared, the device is
 * unregistered from push and the real-time connection is closed.
 */
interface Logout {
    fun logout(userId: String)

    fun logout(userId: String, unregisterDeviceCallback: UnregisterDeviceCallback?)
}
