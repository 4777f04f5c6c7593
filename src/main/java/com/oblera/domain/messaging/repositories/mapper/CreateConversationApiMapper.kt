/*
 * Turns a create-conversation response into a conversation DTO, mapping its returned messages
 * against the message model from the pair; only that model is taken from the pair.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.model.api.CreateConversationApiResult
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.isNotNull
import io.reactivex.functions.BiFunction

class CreateConversationApiMapper(private val messagesApiMapper: MessagesListApiMapper) :
    BiFunction<List<ConversationResult>, Pair<MessageModel, ConversationRequest>, ConversationMessagesDTO> {

    override fun apply(
        conversationResultList: List<ConversationResult>,
        pair: Pair<MessageModel, ConversationRequest>
    ): ConversationMessagesDTO {
        // The first result drives everything, and an empty list throws NoSuchElementException.
        val createConversationApiResult = conversationResultList.first()
        var messages: List<MessageModel> = listOf()
        // Messages are mapped only when that result is a CreateConversationApiResult carrying a
        // message list; any other result yields a DTO with no messages.
        if (isNotNull(createConversationApiResult) &&
            createConversationApiResult is CreateConversationApiResult &&
            isNotNull(createConversationApiResult.conversationMessagesApiResultList)
        ) {
            val messageApiList: List<MessageApiResult> =
                createConversationApiResult.conversationMessagesApiResultList.messages

            messages = messagesApiMapper.apply(
                messageApiList,
                pair.first
            )
        }
        // Unlike the paged mapper, the third argument is fixed to false and no page hash is
        // passed.
        return ConversationMessagesDTO.create(messages, createConversationApiResult, false, null)
    }
}
