/*
 * Picks the internal message type for an API message and its optional attachment, starting from
 * TEXT. Only a text or empty API type looks at the attachment; location, integration and system
 * types map directly.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.repositories.model.api.AttachmentApiResult
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult
import com.oblera.domain.messaging.utils.isNotNull
import com.oblera.domain.messaging.utils.isNull

class MessageTypeApiMapper(private val contentTypeProvider: ContentTypeProvider) {
    fun execute(attachmentApiResult: AttachmentApiResult?, messageApiResult: MessageApiResult?): String {
        var messageType = "TEXT"
        // An attachment with no message has no API type to read, so the result is TEXT.
        if (isNotNull(attachmentApiResult) && isNull(messageApiResult)) return messageType

        // A null message, a null type or any type not listed below leaves the result as TEXT.
        messageApiResult?.type?.let {
            when (it) {
                // For a text or empty type, the result is TEXT with no attachment, IMAGE if the
                // content type is an image, and FILE otherwise.
                API_TEXT_MESSAGE, "" -> {
                    messageType = if (isNull(attachmentApiResult)) {
                        "TEXT"
                    } else {
                        if (contentTypeProvider.isImage(attachmentApiResult?.contentType)) "IMAGE" else "FILE"
                    }
                }
                API_LOCATION_MESSAGE -> messageType = "LOCATION"
                "ApiIntegrationMessage" -> messageType = "INTEGRATION"
                "ApiSystemMessage" -> messageType = "SYSTEM"
            }
        }
        return messageType
    }
}
