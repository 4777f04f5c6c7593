/*
 * Turns a CreateConversationDTO into the request body sent to create a conversation. apply copies
 * the identifying fields and hands the first message to generateMessage, the only place where the
 * message type is translated.
 */
package com.oblera.domain.messaging.model

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper
import com.oblera.domain.messaging.repositories.model.dto.CreateConversationDTO
import com.oblera.domain.messaging.repositories.source.inbox.request.CreateConversationMessageApiRequest
import com.oblera.domain.messaging.repositories.source.inbox.request.CreateConversationRequest
import io.reactivex.functions.Function

/**
 * The create-conversation request body from its DTO (as the newer library's
 * CreateConversationRequestMapper does): item, partner and subject are copied, the first message
 * gets its type mapped to the server's through messageTypeMapper.
 */
class CreateConversationRequestMapper(
    private val messageTypeMapper: MessageTypeMapper
) : Function<CreateConversationDTO, CreateConversationRequest> {

    /**
     * Requires the message to carry a client id, since the !! throws a NullPointerException
     * otherwise. The attachment list is copied into a new mutable list, and a null list stays
     * null.
     */
    private fun generateMessage(messageModel: MessageModel): CreateConversationMessageApiRequest =
        CreateConversationMessageApiRequest(
            type = messageTypeMapper.executeInternalToServer(messageModel.type),
            clientMessageId = messageModel.clientId!!,
            text = messageModel.text,
            typeAttributes = messageModel.typeAttributes,
            attachmentsModel = messageModel.attachments?.toMutableList())

    /**
     * A null item id, item type or partner id is sent as an empty string, while a null subject is
     * passed on as null.
     */
    override fun apply(createConversationDTO: CreateConversationDTO): CreateConversationRequest =
        CreateConversationRequest(
            itemId = createConversationDTO.itemId.orEmpty(),
            itemType = createConversationDTO.itemType.orEmpty(),
            partnerId = createConversationDTO.partnerId.orEmpty(),
            subject = createConversationDTO.subject,
            message = generateMessage(createConversationDTO.message))
}
