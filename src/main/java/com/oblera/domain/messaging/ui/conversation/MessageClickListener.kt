package com.oblera.domain.messaging.ui.conversation

import com.oblera.domain.messaging.model.message.Message

/**
 * Gets the clicks on a conversation's rows (messages, header, typing footer). A listener returns
 * true when it handled the click, so the row's own handling is skipped.
 */
interface MessageClickListener {

    fun onMessageClicked(): Boolean

    fun <T : Message> onMessageClicked(message: T?): Boolean
}
