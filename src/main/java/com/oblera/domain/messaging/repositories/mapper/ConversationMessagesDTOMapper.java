/*
 * Turns one page of a conversation's messages from the API into a ConversationMessagesDTO. Each
 * message goes through MessagesDTOMapper and the conversation header goes through
 * ConversationDTOMapper.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.domain.messaging.repositories.model.api.ConversationApiResult;
import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult;
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult;
import com.oblera.domain.messaging.repositories.model.dto.ConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO;
import com.oblera.domain.messaging.repositories.model.dto.MessageDTO;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ConversationMessagesDTOMapper implements Func1<ConversationMessagesApiResult, ConversationMessagesDTO> {

    @Override
    public ConversationMessagesDTO call(ConversationMessagesApiResult conversationMessagesApiResult) {

        List<MessageDTO> messageDTOs = new ArrayList<MessageDTO>();
        MessagesDTOMapper messagesDTOMapper = new MessagesDTOMapper();
        // Messages keep the API order, and the list must be non-null because the loop iterates it
        // directly.
        for (MessageApiResult messageApiResult : conversationMessagesApiResult.getMessages()) {
            messageDTOs.add(messagesDTOMapper.call(messageApiResult));
        }

        ConversationApiResult conversationApiResult = conversationMessagesApiResult.getConversationApiResult();
        // A null conversation here makes ConversationDTOMapper throw IllegalArgumentException,
        // while one with an empty id becomes ConversationDTO.EMPTY.
        ConversationDTO conversationDTO = ConversationDTOMapper.map(conversationApiResult);
        boolean hasNext = conversationMessagesApiResult.getNavContext().hasNext();

        // The final flag is passed as the literal true for every DTO built from an API response.
        return new ConversationMessagesDTO(conversationDTO, messageDTOs, hasNext, true);
    }
}
