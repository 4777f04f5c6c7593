/*
 * Builds an outgoing message, with an optional file attachment, and stores it.
 * ConversationExtractor first resolves the conversation, possibly using CreateConversationData.
 * Only a present conversation leads to a MessageModel being built and inserted through
 * InsertMessageDAO. The message type, timestamp id and a random client id are all set when the
 * model is built.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.action.ConversationExtractor
import com.oblera.domain.messaging.action.GenerateNewMessageTimestampId
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.InsertMessageDAO
import com.oblera.domain.messaging.database.model.AttachmentModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Single
import java.io.File
import java.util.UUID

@Mockable
open class GenerateMessage(private val contentTypeProvider: ContentTypeProvider,
                           private val insertMessageDAO: InsertMessageDAO,
                           private val conversationExtractor: ConversationExtractor,
                           private val generateNewMessageTimestampId: GenerateNewMessageTimestampId) {

    fun execute(messageText: String,
                file: File?,
                conversationId: String): Single<Optional<MessageModel>> {
        // This is a shortcut that wraps the bare conversation id in a request and passes no
        // creation data.
        return execute(messageText, file, ConversationRequest(conversationId), null)
    }

    fun execute(messageText: String,
                file: File?,
                request: ConversationRequest,
                createConversationData: CreateConversationData? = null): Single<Optional<MessageModel>> {
        return conversationExtractor
                .execute(request, createConversationData)
                .flatMap {
                    // The inner it is the resolved conversation, and its id becomes the message's
                    // conversation, which is also used to generate the timestamp id.
                    it.flatMapOptionalSingleIfPresent {
                        insertMessageDAO.executeSingle(generateMessage(messageText, generateAttachment(file), it.id))
                    }
                }
    }

    internal fun generateMessage(message: String, attachment: AttachmentModel?, conversation: Long): MessageModel =
            MessageModel(
                    isDirectionIn = false,
                    text = message,
                    timestampFromMessageServerId = generateNewMessageTimestampId.execute(conversation),
                    conversation = conversation,
                    type = if (attachment != null) {
                        // An attachment whose content type ContentTypeProvider reports as an image
                        // gives IMAGE, any other attachment gives FILE, and no attachment gives
                        // TEXT.
                        if (contentTypeProvider.isImage(attachment.contentType)) "IMAGE" else "FILE"
                    } else {
                        "TEXT"
                    },
                    // 5: created, not sent yet
                    status = 5,
                    attachments = attachment?.let { listOf(it) },
                    clientId = UUID.randomUUID().toString()
            )

    /**
     * A null file gives no attachment. Otherwise the file's path is passed as the first value and
     * is also used to look up the MIME type from its extension.
     */
    private fun generateAttachment(file: File?): AttachmentModel? =
            file?.run {
                AttachmentModel(
                        path,
                        file,
                        contentTypeProvider.getMimeTypeFromExtension(path),
                        null
                )
            }
}
