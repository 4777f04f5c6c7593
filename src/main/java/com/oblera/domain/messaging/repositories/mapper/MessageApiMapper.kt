/*
 * Copies a server message result onto an existing MessageModel, filling its server id, timestamp,
 * date, direction, text, read state, first attachment and type, and returns that same instance.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.action.GetTimestampFromUUID
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult
import com.oblera.domain.messaging.utils.getDate
import io.reactivex.functions.BiFunction

class MessageApiMapper(
        private val messageTypeApiMapper: MessageTypeApiMapper,
        private val attachmentApiMapper: AttachmentApiMapper,
        private val timestampFromUUID: GetTimestampFromUUID
) : BiFunction<MessageApiResult, MessageModel, MessageModel> {

    override fun apply(messageApiResult: MessageApiResult, messageModel: MessageModel): MessageModel {
        val id = messageApiResult.id
        val date = messageApiResult.date.getDate()
        val isDirectionIn = messageApiResult.isDirectionIn
        val isPartnerRead = messageApiResult.isPartnerRead ?: false
        val isRead = messageApiResult.isRead ?: false
        val text = messageApiResult.text
        val typeAttributes = messageApiResult.typeAttributes
        val attachments = messageApiResult.attachments

        messageModel.messageServerId = id
        // An empty id is still stored but skips timestamp extraction, leaving the model's previous
        // timestamp in place.
        if (id.isNotEmpty()) {
            messageModel.timestampFromMessageServerId = timestampFromUUID.execute(id)
        }
        // A null date or text keeps the model's current value, so a sparse result does not erase
        // local data.
        date?.let { messageModel.sendDate = it }
        messageModel.isDirectionIn = isDirectionIn
        messageModel.typeAttributes = typeAttributes
        text?.let { messageModel.text = it }

        // Incoming messages use the user's own read flag and outgoing ones the partner's; missing
        // flags count as false, so an outgoing message with isPartnerRead null passes false.
        messageModel.updateStatusReadOrComplete(if (isDirectionIn) isRead else isPartnerRead)

        // Only the first attachment is mapped; a message may have none.
        val attachmentApiResult = if (attachments.isNullOrEmpty()) null else attachments.get(0)

        // Without an attachment the model's existing attachments are left untouched.
        if (attachmentApiResult != null) {
            messageModel.attachments = listOf(attachmentApiMapper.apply(messageModel, attachmentApiResult))
        }

        // The type mapper receives the attachment result even when it is null.
        messageModel.type = messageTypeApiMapper.execute(attachmentApiResult, messageApiResult)

        return messageModel
    }
}
