package com.oblera.domain.messaging.utils

import java.util.Date

/**
 * Formats how long ago a message was sent, for the message list and the inbox.
 */
interface MessagingElapsedTimeDisplay {
    fun elapsedTimeToHTMLString(messageDate: Date): String

    fun elapsedTimeToString(date: Date?): String
}
