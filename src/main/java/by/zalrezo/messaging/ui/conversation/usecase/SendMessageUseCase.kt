/*
 * Passes outgoing messages for a conversation to the messages repository, keyed by the
 * conversation's local id. sendMessage carries text with optional images and documents, and
 * sendTextMessage sends a custom template text.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import app.analytics9.AnalyticsData
import ep.Attachment2
import by.zalrezo.messaging.base.data.MessagesRepository
import app.messaging.model.ConversationData

class SendMessageUseCase(
    private val repository: MessagesRepository
) {

    fun sendMessage(
        data: ConversationData,
        message: String?,
        images: List<Attachment2>?,
        documents: List<Attachment2>?,
        analyticsData: AnalyticsData?,
        isMessageTemplate: Boolean = false
    ) {
        // Nothing is sent when the text, documents and images are all null or empty; otherwise a
        // null text reaches the repository as an empty string.
        if (message.isNullOrEmpty() && documents.isNullOrEmpty() && images.isNullOrEmpty()) return

        repository.sendMessage(message ?: "", data.localId, images, documents, analyticsData, isMessageTemplate)
    }

    fun sendTextMessage(
        data: ConversationData,
        message: String,
        analyticsData: AnalyticsData?
    ) {
        // There is no emptiness check here, so the text is forwarded exactly as given.
        repository.sendCustomTemplateMessage(message, data.localId, analyticsData)
    }
}
