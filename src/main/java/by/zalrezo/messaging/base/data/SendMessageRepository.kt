/*
 * Saves outgoing chat messages in the local database, sends them over the messaging websocket, and
 * writes the outcome back to the message and conversation rows. The public entry points insert a
 * new message row or reset an existing one, then route it by whether its conversation already has
 * a server id: if it does, sendMessageInternal sends into that conversation; if not,
 * sendFirstMessageInternal creates the conversation on the server with the message inside it.
 * Messages with attachments are uploaded first and then re-read from the database before routing.
 * On success the message and the conversation's last message become DELIVERED with server ids and
 * timestamps; on failure both are marked ERROR, and some server error codes trigger extra
 * conversation updates. Each websocket call is timed by a trace that is started before the call
 * and finished with a success flag.
 */
package by.zalrezo.messaging.base.data

import analytics.AnalyticsTracker
import by.zalrezo.core.ktx.result
import by.zalrezo.messaging.base.backend.entity.AttachmentPayload
import by.zalrezo.messaging.base.backend.entity.AttachmentPayloadParams
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse
import by.zalrezo.messaging.base.backend.entity.websocketrequest.CreateConversationPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import by.zalrezo.messaging.base.backend.entity.websocketresponse.CreateConversationResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.SendMessageResponse
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketException
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.data.conversation.ConversationSyncState
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO
import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.LastMessageEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import ep.Attachment2
import app.analytics9.AnalyticsData
import app.messaging.MessageWithAttachments
import app.messaging.MessageWithConversation
import tracking.ConversationCreatedEvent
import analytics.tracking2.ConversationLocalStore
import kotlinx.coroutines.flow.first
import java.time.ZonedDateTime

/**
 * Keeps no mutable state of its own, since message and conversation state lives in the DAOs. Most
 * steps re-read the conversation row before writing, because the row may have been deleted or
 * changed while an earlier suspend call was running.
 */
class SendMessageRepository(
    private val conversationDAO: ConversationDAO,
    private val messageDAO: MessageDAO,
    private val messageWithAttachmentsDAO: MessageWithAttachmentsDAO,
    private val messageWithConversationDAO: MessageWithConversationDAO,
    private val attachmentsRepository: AttachmentsRepository,
    private val usersRepository: UsersRepository,
    private val api: MessagingWebSocketApi,
    private val tracker: AnalyticsTracker,
    private val trackerFactory: ConversationLocalStore,
    private val syncer: ConversationSyncer,
    private val repository: ConversationsRepository
) {
    /**
     * Returns quietly, without sending and without marking an error, when the conversation row is
     * gone or has no server id yet. Otherwise it suspends until the conversation's sync state flow
     * emits FINISHED or ERROR, so the send is ordered after any running sync of the same
     * conversation.
     */
    private suspend fun sendMessageInternal(
        messageWithAttachments: MessageWithAttachments
    ) {
        val message = messageWithAttachments.messageEntity
        val conversation = conversationDAO.getConversationByLocalId(message.localConversationId)
            ?: return // conversation has been deleted in the meantime
        val serverConversationId = conversation.id
            ?: return // conversation does not exist on the server yet
        // wait until the conversation sync has finished or failed
        syncer.getSynchronizationState(message.localConversationId)
            .first { it == ConversationSyncState.FINISHED || it == ConversationSyncState.ERROR }
        // This local trace shadows the analytics tracker field. Because it is started after the
        // sync wait, it measures only the websocket send.
        val tracker = this.trackerFactory.sendMessageTrace().apply { start() }
        // The result helper turns a thrown exception into a failed result, so the network error
        // reaches handleSendMessageError instead of propagating to the caller.
        val result = result {
            api.sendMessage(
                messageWithAttachments.createSendMessagePayload(
                    conversationServerId = serverConversationId
                )
            )
        }
        // The trace is finished before the database writes, so its duration covers only the round
        // trip to the server.
        result.getOrNull()?.let {
            tracker.finish(true)
            handleSendMessageResponse(
                conversationServerId = serverConversationId,
                sendMessageResponse = it,
                messageWithAttachments = messageWithAttachments
            )
        }
        result.exceptionOrNull()?.let {
            tracker.finish(false)
            handleSendMessageError(it, messageWithAttachments)
        }
    }

    private suspend fun sendMessageWithAttachmentsInternal(
        messageWithAttachments: MessageWithAttachments
    ) {
        // The receiver id for the upload is resolved from the message's local conversation.
        val userId = usersRepository.getUserIdByLocalConversationId(messageWithAttachments.messageEntity.localConversationId)
        val attachmentsUploadResult = attachmentsRepository.upload(
            attachment = messageWithAttachments.attachments,
            receiverId = userId
        )
        // On upload failure only the message row is marked ERROR. The conversation's last message
        // is left unchanged here, unlike in handleSendMessageError.
        if (attachmentsUploadResult is AttachmentsRepository.UploadResult.Failed) {
            messageDAO.updateMessage(
                messageWithAttachments.messageEntity
                    .copy(status = MessageEntity.Status.ERROR)
            )
            return
        }
        // The message is re-read instead of reusing the in-memory copy. The entities built in
        // toAttachmentEntities have downloadLink = null, and toAttachmentPayloads drops any
        // attachment without an id and a download link, so the payload must come from the rows as
        // stored after the upload.
        val messageWithUploadResult = messageWithAttachmentsDAO.getByLocalId(
            messageWithAttachments.messageEntity.localId
        ) ?: return // message with attachments has been deleted in the meantime

        val conversationEntityFromDB = conversationDAO.getConversationByLocalId(
            messageWithAttachments.messageEntity.localConversationId
        )

        // A missing conversation row counts as not existing. It then goes to
        // sendFirstMessageInternal, which returns at its own lookup.
        val conversationExists = conversationEntityFromDB?.id != null

        if (conversationExists) sendMessageInternal(messageWithUploadResult)
        else sendFirstMessageInternal(messageWithUploadResult)
    }

    /**
     * The message row is inserted before any network work, with type TEMPLATE when
     * isMessageTemplate is set and TEXT otherwise.
     */
    suspend fun sendMessage(
        conversationLocalId: String,
        message: String,
        data: AnalyticsData?,
        isMessageTemplate: Boolean
    ) {
        val conversation = conversationDAO.getConversationByLocalId(conversationLocalId)
            ?: return // conversation has been deleted in the meantime

        val textMessage = createMessageEntity(
            conversationLocalId = conversationLocalId,
            message = message,
            type = if (isMessageTemplate) MessageEntity.Type.TEMPLATE else MessageEntity.Type.TEXT,
            data
        )
        messageDAO.insertMessage(textMessage)
        // sendMessageInternal returns Unit, which is non-null, so the elvis branch runs only when
        // conversation.id is null. In that case the conversation is created together with this
        // message.
        conversation.id?.let {
            sendMessageInternal(
                MessageWithAttachments(
                    messageEntity = textMessage
                )
            )
        } ?: sendFirstMessageInternal(
            MessageWithAttachments(
                messageEntity = textMessage
            )
        )
    }

    /**
     * Needs the conversation's adId, because the server creates the conversation from it. If the
     * row is gone or adId is null, it returns and the message keeps its current status.
     */
    private suspend fun sendFirstMessageInternal(
        messageWithAttachments: MessageWithAttachments
    ) {
        val message = messageWithAttachments.messageEntity
        val conversation = conversationDAO.getConversationByLocalId(message.localConversationId) ?: return
        val conversationAdId = conversation.adId ?: return
        val tracker = trackerFactory.createConversationTrace().apply { start() }
        val result = result {
            api.createConversation(
                messageWithAttachments.createConversationPayload(
                    adId = conversationAdId,
                    localConversationId = conversation.localId
                )
            )
        }
        // On success the response carries the new conversation id and the message's server id.
        // handleCreateConversationResponse writes both.
        result.getOrNull()?.let {
            tracker.finish(true)
            handleCreateConversationResponse(
                createConversationResponse = it,
                messageWithAttachments = messageWithAttachments
            )
        }
        result.exceptionOrNull()?.let {
            tracker.finish(false)
            handleSendMessageError(
                throwable = it,
                messageWithAttachments = messageWithAttachments
            )
        }
    }

    /**
     * Shared failure path for sending and for creating a conversation. The message becomes ERROR,
     * and the conversation's last message is rebuilt from the failed message so list previews show
     * the error.
     */
    private suspend fun handleSendMessageError(
        throwable: Throwable,
        messageWithAttachments: MessageWithAttachments
    ) {
        messageDAO.updateMessage(
            messageWithAttachments.messageEntity.copy(
                status = MessageEntity.Status.ERROR
            )
        )
        val conversation = conversationDAO.getConversationByLocalId(
            messageWithAttachments.messageEntity.localConversationId
        ) ?: return // conversation has been deleted, message does not exist
        val conversationWithError = conversation.withErrorStatus(
            messageWithAttachments = messageWithAttachments
        )

        conversationDAO.updateConversation(
            conversationWithError
        )

        // Only a MessagingWebSocketException carries a server reason code. Any other throwable
        // stops after the ERROR status has been written.
        if (throwable !is MessagingWebSocketException) {
            return
        }

        // react to specific server error codes
        when {
            // For code MSA0005 the conversation is flagged through updateBlockedByLocalId.
            throwable.reason.code == "MSA0005" -> {
                conversationDAO.updateBlockedByLocalId(
                    conversationWithError.localId,
                    true
                )
            }

            // For code MSA0006 the flag is set through the separate setBlockedByLocalId DAO
            // method.
            throwable.reason.code == "MSA0006" -> {
                conversationDAO.setBlockedByLocalId(
                    conversationWithError.localId,
                    true
                )
            }

            // For code MSA0004 the server id is looked up by adId. If adId is null, or the lookup
            // throws or returns null, the conversation stays in its error state.
            throwable.reason.code == "MSA0004" -> {
                val adId = conversationWithError.adId ?: return
                val getConversationResponse = runCatching {
                    api.getConversationIdByAdId(adId)
                }.getOrNull() ?: return
                // On a successful lookup the failed local message is deleted rather than resent,
                // and the conversation row gets the returned server id.
                messageDAO.deleteMessageByLocalId(messageWithAttachments.messageEntity.localId)

                // The copy is taken from conversationWithError, so the ERROR last message written
                // above is kept alongside the new id.
                conversationDAO.updateConversation(
                    conversationWithError.copy(
                        id = getConversationResponse.id
                    )
                )

                // The current conversation is taken from the repository flow and handed to the
                // syncer. A null value skips the sync.
                repository.getConversation(conversationWithError.localId).first()?.let {
                    syncer.syncConversation(it)
                }
            }
        }
    }

    /**
     * Finds the conversation by its server id, not its local id. The message gets the server's id
     * and timestamp and DELIVERED status, and the conversation becomes ACTIVE with this message as
     * its last message.
     */
    private suspend fun handleSendMessageResponse(
        conversationServerId: String,
        sendMessageResponse: SendMessageResponse,
        messageWithAttachments: MessageWithAttachments
    ) {
        val conversation = conversationDAO.getConversationByServerId(
            serverId = conversationServerId
        ) ?: return // conversation has been deleted, message does not exist
        val deliveredMessage = messageWithAttachments.messageEntity.withDeliveredMessage(
            timestamp = sendMessageResponse.timestamp,
            messageServerId = sendMessageResponse.serverId
        )

        messageDAO.updateMessage(deliveredMessage)

        // The preview comes from the local message text. The id and timestamp come from the server
        // response.
        conversationDAO.updateConversation(
            conversation.withDeliveredConversation(
                message = messageWithAttachments.messageEntity,
                sendMessageResponse = sendMessageResponse,
                attachmentsSize = messageWithAttachments.attachments.size
            )
        )
    }

    private suspend fun handleCreateConversationResponse(
        createConversationResponse: CreateConversationResponse,
        messageWithAttachments: MessageWithAttachments
    ) {
        // Returns without writing anything if the conversation was deleted while the request was
        // running.
        val conversationEntity = conversationDAO.getConversationByLocalId(
            localId = messageWithAttachments.messageEntity.localConversationId
        ) ?: return // conversation has been deleted, message does not exist

        // The creation event is tracked only when the conversation has an adId, together with the
        // analytics data stored on the message.
        conversationEntity.adId?.let { adId ->
            tracker.track(
                ConversationCreatedEvent(
                    adId,
                    messageWithAttachments.messageEntity.extraTrackingParams
                )
            )
        }

        // The conversation's creation time is used as the delivered message's timestamp.
        val deliveredMessage = messageWithAttachments.messageEntity.withDeliveredMessage(
            timestamp = createConversationResponse.createdAt,
            messageServerId = createConversationResponse.messageId
        )
        val conversationWithCreatedConversation = conversationEntity.withCreatedConversation(
            conversationResponse = createConversationResponse,
            message = deliveredMessage,
            attachmentsSize = messageWithAttachments.attachments.size
        )
        // The delivered message and the updated conversation are written through one DAO call.
        messageWithConversationDAO.update(
            entity = MessageWithConversation(
                messageEntity = deliveredMessage,
                conversationEntity = conversationWithCreatedConversation
            )
        )
    }

    /**
     * Sets the server conversation id and ACTIVE status. It copies the existing last message,
     * replacing only the listed fields. The timestamp comes from the already delivered message, so
     * it equals the response's createdAt.
     */
    private fun ConversationEntity.withCreatedConversation(
        conversationResponse: CreateConversationResponse,
        message: MessageEntity,
        attachmentsSize: Int
    ) = copy(
        id = conversationResponse.conversationId,
        conversationStatus = ConversationEntity.ConversationStatus.ACTIVE,
        lastMessage = lastMessage.copy(
            id = conversationResponse.messageId,
            preview = message.message,
            timestamp = message.timestamp,
            status = MessageEntity.Status.DELIVERED,
            attachmentsCount = attachmentsSize
        )
    )

    /**
     * Same as withCreatedConversation but keeps the existing conversation id. The last message
     * takes its id and timestamp straight from the send response.
     */
    private fun ConversationEntity.withDeliveredConversation(
        message: MessageEntity,
        sendMessageResponse: SendMessageResponse,
        attachmentsSize: Int
    ) = copy(
        conversationStatus = ConversationEntity.ConversationStatus.ACTIVE,
        lastMessage = lastMessage.copy(
            id = sendMessageResponse.serverId,
            preview = message.message,
            timestamp = sendMessageResponse.timestamp,
            status = MessageEntity.Status.DELIVERED,
            attachmentsCount = attachmentsSize
        )
    )

    /**
     * Builds a fresh LastMessageEntity instead of copying the old one. Its id is the message's
     * local id, because a failed message has no server id. The arguments are positional, so their
     * order must match the LastMessageEntity constructor.
     */
    private fun ConversationEntity.withErrorStatus(
        messageWithAttachments: MessageWithAttachments
    ) = copy(
        lastMessage = LastMessageEntity(
            messageWithAttachments.messageEntity.localId,
            messageWithAttachments.messageEntity.message,
            messageWithAttachments.messageEntity.timestamp,
            MessageEntity.Status.ERROR,
            messageWithAttachments.attachments.size,
            messageWithAttachments.messageEntity.mine,
            messageWithAttachments.messageEntity.read,
            false
        )
    )

    /**
     * Only the id, timestamp and status change. Text, type and tracking data stay as created
     * locally.
     */
    private fun MessageEntity.withDeliveredMessage(
        timestamp: ZonedDateTime,
        messageServerId: String
    ) = copy(
        id = messageServerId,
        timestamp = timestamp,
        status = MessageEntity.Status.DELIVERED
    )

    /**
     * Returns if the message no longer exists. Otherwise the status is reset to LOCALLY_CREATED
     * and saved before sending. The message then always goes through the attachment path,
     * including the upload step, even when its attachment list is empty.
     */
    suspend fun resendMessage(messageId: String) {
        val message = messageWithAttachmentsDAO.getByLocalId(messageId)
            ?: return
        val locallyCreatedMessage = message.messageEntity.copy(
            status = MessageEntity.Status.LOCALLY_CREATED
        )
        messageDAO.updateMessage(locallyCreatedMessage)
        sendMessageWithAttachmentsInternal(
            MessageWithAttachments(
                messageEntity = locallyCreatedMessage,
                attachments = message.attachments
            )
        )
    }

    suspend fun sendMessageWithAttachments(
        conversationLocalId: String,
        message: String,
        images: List<Attachment2>?,
        documents: List<Attachment2>?,
        data: AnalyticsData?
    ) {
        // The conversation is looked up only to confirm it still exists. Its localId is then used
        // for the new message.
        val conversation = conversationDAO.getConversationByLocalId(conversationLocalId)
            ?: return
        val messageEntity = createMessageEntity(
            conversationLocalId = conversation.localId,
            message = message,
            type = MessageEntity.Type.ATTACHMENT,
            data
        )
        val attachments = createAttachmentEntities(
            images = images,
            documents = documents,
            localMessageId = messageEntity.localId
        )

        val messageWithAttachments = MessageWithAttachments(
            messageEntity = messageEntity,
            attachments = attachments
        )
        // The message and its attachment rows are inserted together before the upload starts.
        messageWithAttachmentsDAO.insert(
            entity = messageWithAttachments
        )

        sendMessageWithAttachmentsInternal(
            messageWithAttachments = messageWithAttachments
        )
    }

    /**
     * Images come first, then documents; a null list adds nothing. Positions restart at 0 for each
     * list, so two images and one document get positions 0, 1 and 0.
     */
    private fun createAttachmentEntities(
        images: List<Attachment2>?,
        documents: List<Attachment2>?,
        localMessageId: String
    ): List<AttachmentEntity> {
        val list = mutableListOf<AttachmentEntity>()
        images?.let { list.addAll(toAttachmentEntities(it, localMessageId)) }
        documents?.let { list.addAll(toAttachmentEntities(it, localMessageId)) }
        return list
    }

    private fun toAttachmentEntities(
        data: List<Attachment2>,
        localMessageId: String
    ): List<AttachmentEntity> {
        // The list is presized to the input size, since each attachment yields exactly one entity.
        val result = ArrayList<AttachmentEntity>(data.size)
        data.forEachIndexed { index, attachment ->
            result.add(
                AttachmentEntity(
                    localUri = attachment.uri,
                    messageId = localMessageId,
                    mimeType = attachment.mimeType,
                    size = attachment.size,
                    name = attachment.name,
                    type = AttachmentEntity.Type.fromResponse(attachment.type),
                    downloadLink = null,
                    position = index
                )
            )
        }

        return result
    }

    /**
     * Marks the message as the user's own and unread, stamped with the current time. Fields not
     * passed here, such as localId and status, take MessageEntity's defaults.
     */
    private fun createMessageEntity(
        conversationLocalId: String,
        message: String,
        type: MessageEntity.Type,
        analyticsData: AnalyticsData?
    ) = MessageEntity(
        localConversationId = conversationLocalId,
        timestamp = ZonedDateTime.now(),
        message = message,
        mine = true,
        read = false,
        type = type,
        extraTrackingParams = analyticsData
    )

    /**
     * The type is sent as its lowercased toString. With the default enum toString,
     * CUSTOM_USER_TEMPLATE becomes custom_user_template.
     */
    private fun MessageWithAttachments.createSendMessagePayload(
        conversationServerId: String?
    ) = SendMessagePayload(
        conversationid = conversationServerId,
        clientMessageId = messageEntity.localId,
        text = messageEntity.message,
        type = messageEntity.type.toString().lowercase(),
        createdAt = messageEntity.timestamp,
        attachments = attachments.toAttachmentPayloads()
    )

    /**
     * Nests a normal send payload with a null conversation id. The local conversation id goes in
     * as clientConversationId.
     */
    private fun MessageWithAttachments.createConversationPayload(
        adId: Long,
        localConversationId: String
    ) = CreateConversationPayload(
        clientConversationId = localConversationId,
        adId = adId,
        message = createSendMessagePayload(
            conversationServerId = null
        )
    )

    /**
     * Attachments missing either a server id or a download link are left out silently. The payload can
     * therefore be empty even when the message has attachments.
     */
    private fun List<AttachmentEntity>.toAttachmentPayloads() =
        this.mapNotNull { attachmentEntity ->
            val id = attachmentEntity.id ?: return@mapNotNull null
            val downloadLink = attachmentEntity.downloadLink ?: return@mapNotNull null
            // The type is mapped from the entity type to the response type enum. Size, name and
            // MIME type come straight from the stored row.
            AttachmentPayload(
                id = id,
                type = AttachmentTypeResponse.fromEntityType(attachmentEntity.type),
                params = AttachmentPayloadParams(
                    size = attachmentEntity.size,
                    fileName = attachmentEntity.name,
                    downloadLink = downloadLink,
                    mimeType = attachmentEntity.mimeType
                )
            )
        }

    /**
     * Follows the same steps as sendMessage, but always uses type CUSTOM_USER_TEMPLATE.
     */
    suspend fun sendCustomTemplateMessage(
        conversationLocalId: String,
        message: String,
        data: AnalyticsData?
    ) {
        val conversation = conversationDAO.getConversationByLocalId(conversationLocalId)
            ?: return // conversation has been deleted in the meantime

        val textMessage = createMessageEntity(
            conversationLocalId = conversationLocalId,
            message = message,
            type = MessageEntity.Type.CUSTOM_USER_TEMPLATE,
            analyticsData = data
        )
        messageDAO.insertMessage(textMessage)
        // As in sendMessage, the let returns Unit, so the conversation is created only when it has
        // no server id.
        conversation.id?.let {
            sendMessageInternal(
                MessageWithAttachments(
                    messageEntity = textMessage
                )
            )
        } ?: sendFirstMessageInternal(
            MessageWithAttachments(
                messageEntity = textMessage
            )
        )
    }

    companion object
}
