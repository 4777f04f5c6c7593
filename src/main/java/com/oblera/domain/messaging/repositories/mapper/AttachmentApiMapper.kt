package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.database.model.AttachmentModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.AttachmentApiResult
import io.reactivex.functions.BiFunction

class AttachmentApiMapper : BiFunction<MessageModel, AttachmentApiResult, AttachmentModel> {
    override fun apply(messageModel: MessageModel, attachmentApiResult: AttachmentApiResult): AttachmentModel {
        // A message without an attachment gets a fresh model with status 5; an existing one keeps
        // its status and local fields, and only content type and remote path are overwritten.
        // A new attachment is identified by its remote path.
        val attachmentModel = messageModel.attachment as? AttachmentModel ?: AttachmentModel(attachmentApiResult.path.orEmpty(), status = 5)

        attachmentModel.contentType = attachmentApiResult.contentType
        attachmentModel.remotePath = attachmentApiResult.path
        return attachmentModel
    }
}
