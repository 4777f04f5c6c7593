/*
 * Maps an inbox API page into an InboxDTO. Each conversation goes through ConversationDTOMapper
 * and the paging flags go through NavContextDTOMapper.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.domain.messaging.repositories.model.api.ConversationApiResult;
import com.oblera.domain.messaging.repositories.model.api.InboxApiResult;
import com.oblera.domain.messaging.repositories.model.dto.ConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.InboxDTO;
import com.oblera.domain.messaging.repositories.model.dto.NavContextDTO;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class InboxDTOMapper implements Func1<InboxApiResult, InboxDTO> {
    /**
     * Every inbox built here is flagged fresh.
     */
    private static final boolean IS_FRESH = true;

    @Override
    public InboxDTO call(InboxApiResult inboxApiResult) {
        // Null input, a null conversation list or a null nav context each fail fast with
        // IllegalArgumentException before any mapping starts.
        if (inboxApiResult == null) {
            throw new IllegalArgumentException("the inboxApiResult cannot be null");
        }
        if (inboxApiResult.getConversationApiResults() == null) {
            throw new IllegalArgumentException("the list of conversations cannot be null");
        }
        if (inboxApiResult.getNavContextApiResult() == null) {
            throw new IllegalArgumentException("the Nav Context cannot be null");
        }

        List<ConversationDTO> conversationDTOs = new ArrayList<ConversationDTO>();
        // The output list has one entry per input, in the same order. Entries without a
        // conversation id become ConversationDTO.EMPTY instead of being dropped, and a null entry
        // throws.
        for (ConversationApiResult conversationApiResult : inboxApiResult.getConversationApiResults()) {
            conversationDTOs.add(ConversationDTOMapper.map(conversationApiResult));
        }

        NavContextDTO navContext = NavContextDTOMapper.map(inboxApiResult.getNavContextApiResult());

        InboxDTO inboxDTO = new InboxDTO(conversationDTOs, navContext, IS_FRESH);
        return inboxDTO;
    }
}
