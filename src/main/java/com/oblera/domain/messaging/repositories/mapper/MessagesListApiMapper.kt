/*
 * Turns one API message into stored message rows: one row per kept attachment, or a single row
 * when none remain. Each row starts from a model the caller passed in, one loaded through
 * GetMessageDAO, or a new MessageModel, and its fields are then overwritten from the API data. The
 * row type comes from MessageTypeApiMapper, and each row's single attachment comes from
 * AttachmentApiMapper. As an RxJava Function, the class can map a response directly into rows.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.action.GetTimestampFromUUID
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.GetMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.AttachmentApiResult
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult
import com.oblera.domain.messaging.utils.getDate

import io.reactivex.functions.Function

class MessagesListApiMapper(
        private val messageDAO: GetMessageDAO,
        private val timestampFromUUID: GetTimestampFromUUID,
        private val messageTypeApiMapper: MessageTypeApiMapper,
        private val attachmentApiMapper: AttachmentApiMapper
) : Function<MessageApiResult, List<MessageModel>> {

    /**
     * The RxJava entry point has no existing model to update, so every row is looked up or
     * created.
     */
    override fun apply(messageApiResult: MessageApiResult): List<MessageModel> = internalMapper(messageApiResult, null)

    @JvmOverloads
    fun apply(messageApiResultList: List<MessageApiResult>, message: MessageModel? = null): List<MessageModel> {
        val result = mutableListOf<MessageModel>()
        // The rows of each result are appended in input order, giving one flat list.
        messageApiResultList.forEach {
            result.addAll(apply(it, message))
        }
        return result
    }

    fun apply(messageApiResult: MessageApiResult, message: MessageModel?): List<MessageModel> =
            internalMapper(messageApiResult, message)

    private fun internalMapper(messageApiResult: MessageApiResult, message: MessageModel?): List<MessageModel> {
        val attachments = messageApiResult.attachments?.let { attachments ->
            // Keep attachments with a path, or every attachment when the message has no text
            attachments.filter {
                // An attachment is dropped only when its path is null or empty and the message has
                // text. For example, text "hi" with paths "" and "a" keeps only "a", which becomes
                // row 0.
                !(it.path.isNullOrEmpty() && messageApiResult.text?.isNotEmpty() ?: false)
            }.takeIf {
                // If the filter leaves nothing, the null result falls through to a single row
                // without an attachment.
                it.isNotEmpty()
            }?.mapIndexed { index, attachmentApiResult -> generateMessageModel(messageApiResult, attachmentApiResult, index, message) }
        }

        return attachments ?: arrayListOf(generateMessageModel(messageApiResult, null, 0, message))
    }

    internal fun generateMessageModel(messageApiResult: MessageApiResult, attachmentApiResult: AttachmentApiResult?,
                                      attachmentPosition: Int, message: MessageModel?): MessageModel {

        val id = messageApiResult.id
        val date = messageApiResult.date.getDate()
        val isDirectionIn = messageApiResult.isDirectionIn
        val isPartnerRead = messageApiResult.isPartnerRead
        val isRead = messageApiResult.isRead
        val text = messageApiResult.text ?: ""
        val textEmpty = ""
        val typeAttributes = messageApiResult.typeAttributes
        // Row 0 is the primary row: it keeps the plain id, the text and the client id lookup.
        val isFirstMessage = attachmentPosition == 0

        // Later rows get distinct server ids by appending the position, so id "abc" at position 2
        // becomes "abc2".
        val messageServerId = if (isFirstMessage) id else "$id$attachmentPosition"
        val clientId = messageApiResult.clientId
        // A given message is updated in place for the first row; otherwise the stored copy is
        // looked up (by client id only for the first row, as later rows share it), or a new model
        // is made.
        val messageModel = message?.takeIf { isFirstMessage }?.let { Optional.of(it) }
                ?: messageDAO.executeAtomic(messageServerId, clientId.takeIf { isFirstMessage })
        // When no stored copy is found, a fresh MessageModel is filled in.
        return messageModel.orElse(MessageModel()).apply {
            this.messageServerId = messageServerId

            // With an empty id, any timestamp already stored is kept.
            if (id.isNotEmpty()) {
                timestampFromMessageServerId = timestampFromUUID.execute(id)
            }

            // A date that fails to parse leaves the existing send date in place.
            date?.let { sendDate = it }

            this.isDirectionIn = isDirectionIn

            // Only the primary row carries the text, so a message with several attachments shows
            // its text once.
            this.text = if (isFirstMessage) text else textEmpty

            type = messageTypeApiMapper.execute(attachmentApiResult, messageApiResult)

            this.typeAttributes = typeAttributes

            this.isFirst = isFirstMessage

            // A row without an attachment keeps whatever attachments the model already had.
            attachmentApiResult?.let { attachments = listOf(attachmentApiMapper.apply(this, attachmentApiResult)) }

            // Incoming messages use the message's own read flag, and outgoing ones use the
            // partner's read flag. A missing flag counts as read.
            updateStatusReadOrComplete((if (isDirectionIn) isRead else isPartnerRead) ?: true)
        }
    }
}
