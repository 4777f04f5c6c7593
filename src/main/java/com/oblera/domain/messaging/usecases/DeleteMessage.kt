package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.base.Optional
import io.reactivex.Single

/**
 * Removes a message (one that failed to send) from the stored conversation.
 */
open class DeleteMessage(private val messagingAgent: MessagingAgent) {

    open fun execute(messageId: Long): Single<Optional<Boolean>> = messagingAgent.deleteMessage(messageId)

    companion object {
        @JvmStatic
        fun create(messagingAgent: MessagingAgent): DeleteMessage = DeleteMessage(messagingAgent)
    }
}
