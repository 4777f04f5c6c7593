package com.oblera.domain.messaging.notifications

/**
 * Told whether the device was unregistered from push notifications at logout (RemoteLogout
 * calls it once: true when the unregistration went through, false when it failed for good).
 */
fun interface UnregisterDeviceCallback {
    fun onUnregisterFinish(success: Boolean)
}
