/*
 * Applies an upload result to a message's attachment and returns the same message. If the message
 * has no attachment, one is created from the remote path, or an empty path when that is null, and
 * set as its only attachment.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.database.model.AttachmentModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.dto.AttachmentDTO

import io.reactivex.functions.BiFunction

class UploadFileMapper : BiFunction<AttachmentDTO, MessageModel, MessageModel> {

    override fun apply(attachmentDTO: AttachmentDTO, message: MessageModel): MessageModel {
        val attachment: AttachmentModel
        // An existing attachment is updated in place rather than replaced.
        if (message.hasAttachment()) {
            attachment = message.attachment as AttachmentModel
        } else {
            // A new attachment is identified by its remote path.
            attachment = AttachmentModel(attachmentDTO.remotePath.orEmpty())
            message.attachments = listOf(attachment)
        }

        // Only non-null DTO fields overwrite the attachment, so a partial upload result keeps the
        // earlier file, path or content type.
        attachmentDTO.file?.let {
            attachment.configureFile(it)
        }
        attachmentDTO.remotePath?.let { attachment.remotePath = it }
        attachmentDTO.contentType?.let { attachment.contentType = it }

        return message
    }
}
