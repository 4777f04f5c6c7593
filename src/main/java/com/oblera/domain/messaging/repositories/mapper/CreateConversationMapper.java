/*
 * Builds the ConversationDTO for a conversation that was just created. It combines the creation
 * response, which only carries ids and a message URI, with the request data captured when the
 * mapper is constructed.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.fenlelia.messaging.core.conversation.data.model.ConversationItem;
import com.oblera.domain.messaging.model.CreateConversationData;
import com.oblera.domain.messaging.repositories.model.api.CreateConversationResult;
import com.oblera.domain.messaging.repositories.model.dto.ConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.ConversationItemDTO;

import org.joda.time.DateTime;

import rx.functions.Func1;

/**
 * Curious fact: we receive a CreateConversationResult, we emit a ConversationDTO.
 */

public class CreateConversationMapper implements Func1<CreateConversationResult, ConversationDTO> {

    private static final int ZERO_UNSEEN_MESSAGES = 0;

    /**
     * The create response has no partner name or profile pictures, so the DTO gets null for the
     * partner name and for both picture URLs.
     */
    private static final String NO_PARTNER_NAME = null;
    private static final String NO_PROFILE_IMAGE = null;

    private final String partnerId;
    private final String subject;
    private final ConversationItem conversationItem;

    /**
     * Copies the recipient, subject and conversation item from the request, so one mapper instance
     * belongs to one creation request.
     */
    public CreateConversationMapper(CreateConversationData conversationData) {
        this.partnerId = conversationData.getRecipientId();
        this.subject = conversationData.getSubject();
        this.conversationItem = conversationData.getConversationItem();
    }

    @Override
    public ConversationDTO call(CreateConversationResult conversationApiResult) {
        String conversationId = conversationApiResult.getConversationId();
        // The item comes from the request data, not from the response, and its type and id are
        // passed straight through.
        ConversationItemDTO conversationItemDTO = new ConversationItemDTO(conversationItem.getType(),
                conversationItem.getId());
        String lastMessageId = conversationApiResult.getMessageUri();
        // The response has no date, so the last message date is the device clock at mapping time,
        // and the unseen count is zero.
        DateTime lastMessageDate = new DateTime();

        return new ConversationDTO(
                conversationItemDTO,
                conversationId,
                subject,
                lastMessageDate,
                lastMessageId,
                NO_PARTNER_NAME,
                ZERO_UNSEEN_MESSAGES,
                partnerId,
                NO_PROFILE_IMAGE,
                NO_PROFILE_IMAGE);
    }
}
