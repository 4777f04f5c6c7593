/*
 * Defines the contract the messaging service relies on to track background jobs. The service polls
 * hasFinished to decide when to stop and calls onFinished when it is destroyed. A default helper
 * builds the tracking event for a sent message.
 */
package com.oblera.domain.messaging.ui.service

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.events.SendMessageEvent

interface MessagingServiceExecuter {
    fun hasFinished(): Boolean

    fun onFinished()

    /**
     * The event's fields are copied from the message and the request. isNewConversation is true
     * when the request has no conversation id, and status is always 5.
     */
    fun generateTrackEvent(
        message: MessageModel,
        request: ConversationRequest,
        from: Int,
        subject: String?,
        extraTrackingData: String?
    ) = SendMessageEvent(
        messageId = message.messageServerId,
        messageContent = message.text,
        hasAttachments = message.hasAttachment(),
        isNewConversation = request.hasNoConversationId,
        itemType = request.itemType,
        itemId = request.itemId,
        partnerId = request.partnerId,
        conversationId = request.conversationId,
        subject = subject,
        // The event takes ExtraTrackingData, the service has its String form: no messaging tracker reads it.
        extraTrackingData = null,
        clientMessageId = message.clientId,
        from = from,
        status = 5
    )
}
