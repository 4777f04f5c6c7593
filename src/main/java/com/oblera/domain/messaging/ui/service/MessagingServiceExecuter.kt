package com.oblera.domain.messaging.ui.service

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.events.SendMessageEvent

interface MessagingServiceExecuter {
    /**
     * The service polls this to decide when it can stop itself.
     */
    fun hasFinished(): Boolean

    fun onFinished()

    /**
     * Builds the tracking event from the message, the request and the caller's extras; the
     * trailing 5 is passed unchanged on every call.
     */
    fun generateTrackEvent(
        message: MessageModel,
        request: ConversationRequest,
        from: Int,
        subject: String?,
        extraTrackingData: String?
    ) = SendMessageEvent(
        message.messageServerId,
        message.text,
        message.hasAttachment(),
        request.hasNoConversationId,
        request.itemType,
        request.itemId,
        request.partnerId,
        request.conversationId,
        subject,
        extraTrackingData,
        message.clientId,
        from,
        5
    )
}
