/*
 * Converts a CreateConversationDTO into the API request that creates a conversation, as an RxJava
 * Function so it can serve as a map step. Item id, item type, partner id and subject are copied
 * unchanged. The one message is rebuilt through generateMessage, which takes its type from the
 * injected MessageTypeMapper.
 */
package com.fenlelia.messaging.core.conversation.data.model

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.MessageModel
import com.fenlelia.messaging.core.conversation.data.datasource.dto.CreateConversationDTO
import com.fenlelia.messaging.core.inbox.data.datasource.request.CreateConversationMessageApiRequest
import com.fenlelia.messaging.core.inbox.data.datasource.request.CreateConversationRequest
import io.reactivex.functions.Function as Mapper
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper

class CreateConversationRequestMapper(
    private val messageTypeMapper: MessageTypeMapper
) : Mapper<CreateConversationDTO, CreateConversationRequest> {

    /**
     * Requires messageModel.clientId to be set: a null clientId throws NullPointerException here
     * and aborts the whole mapping. Text, type attributes and attachments pass through unchanged.
     */
    private fun generateMessage(messageModel: MessageModel): CreateConversationMessageApiRequest {
        return CreateConversationMessageApiRequest(
            type = messageTypeMapper.executeInternalToServer(messageModel.type),
            clientMessageId = messageModel.clientId!!,
            text = messageModel.text,
            typeAttributes = messageModel.typeAttributes,
            attachmentsModel = messageModel.attachments)
    }

    /**
     * Any exception from generateMessage propagates out of apply, and inside an RxJava map that
     * ends the stream with an error.
     */
    override fun apply(createConversationDTO: CreateConversationDTO): CreateConversationRequest {
        return CreateConversationRequest(
            itemId = createConversationDTO.itemId,
            itemType = createConversationDTO.itemType,
            partnerId = createConversationDTO.partnerId,
            subject = createConversationDTO.subject,
            message = generateMessage(createConversationDTO.message))
    }
}
