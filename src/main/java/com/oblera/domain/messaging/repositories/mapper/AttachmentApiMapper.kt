package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.database.model.AttachmentEmbeddedModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.AttachmentApiResult
import io.reactivex.functions.BiFunction

class AttachmentApiMapper : BiFunction<MessageModel, AttachmentApiResult, AttachmentEmbeddedModel> {
    override fun apply(messageModel: MessageModel, attachmentApiResult: AttachmentApiResult): AttachmentEmbeddedModel {
        // A message without an attachment gets a fresh model with status 5; an existing one keeps
        // its status and local fields, and only content type and remote path are overwritten.
        val attachmentModel = messageModel.attachment ?: AttachmentEmbeddedModel().apply { status = 5 }

        attachmentModel.contentType = attachmentApiResult.contentType
        attachmentModel.remotePath = attachmentApiResult.path
        return attachmentModel
    }
}
