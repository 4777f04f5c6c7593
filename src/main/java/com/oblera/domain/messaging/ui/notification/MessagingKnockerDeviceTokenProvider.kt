package com.oblera.domain.messaging.ui.notification

import com.oblera.domain.messaging.notifications.DeviceTokenProvider
import com.oblera.knocker.android.Knocker

import io.reactivex.Single

class MessagingKnockerDeviceTokenProvider : DeviceTokenProvider {

    /**
     * Returns the Knocker device token.
     * If there is no token, returns an error.
     */
    override fun provideDeviceToken(): Single<String> {
        // An empty token fails with IllegalStateException carrying EMPTY_TOKEN_MESSAGE_ERROR
        // rather than emitting an empty string.
        val token = Knocker.getToken()

        return if (token.isNotEmpty())
            Single.just(Knocker.getToken())
        else Single.error(IllegalStateException(EMPTY_TOKEN_MESSAGE_ERROR))
    }

}

const val EMPTY_TOKEN_MESSAGE_ERROR = "Knocker.getToken() returns empty token."
