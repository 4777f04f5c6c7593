package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.model.message.Message

/**
 * Told when a message has been shown on screen, so it can be marked as seen.
 */
interface MessageSeenPresenterBinder {
    fun onMessagePresented(message: Message)
}
