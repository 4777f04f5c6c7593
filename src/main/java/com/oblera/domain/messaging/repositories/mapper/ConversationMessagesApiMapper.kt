/*
 * Builds a conversation DTO from a fetched page of messages plus the conversation list, mapping
 * the message results through the list mapper and taking the page hash from the previous-page
 * parameters.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.action.SplitParameters
import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import io.reactivex.functions.BiFunction

class ConversationMessagesApiMapper(
        private val messagesApiMapper: MessagesListApiMapper,
        private val splitParameters: SplitParameters
) : BiFunction<Pair<ConversationMessagesApiResult, List<ConversationResult>>, Int, ConversationMessagesDTO> {

    override fun apply(
            pair: Pair<ConversationMessagesApiResult, List<ConversationResult>>,
            requestType: Int
    ): ConversationMessagesDTO {
        // Only the first conversation is used; an empty list throws NoSuchElementException.
        val conversationResult = pair.second.first()
        val messageList = pair.first.messages.messages
        // The third argument is true for every request type except 3.
        return ConversationMessagesDTO.create(
                messagesApiMapper.apply(messageList),
                conversationResult,
                requestType != 3,
                splitParameters.extractPageHash(pair.first.previousParams)
        )
    }
}
