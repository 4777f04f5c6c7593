package com.oblera.domain.messaging.notifications

import io.reactivex.Single

/**
 * Gives the push token of this device, used to register it for messaging notifications.
 */
interface DeviceTokenProvider {
    fun provideDeviceToken(): Single<String>
}
