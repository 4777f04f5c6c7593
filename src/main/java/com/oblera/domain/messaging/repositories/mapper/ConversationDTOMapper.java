/*
 * Converts a parsed conversation API result into a ConversationDTO, and the inbox and
 * conversation-messages mappers reach it through the static map method. A null input is rejected
 * with IllegalArgumentException. A result without a conversation id becomes the shared
 * ConversationDTO.EMPTY, and any other result is copied field by field.
 */
package com.oblera.domain.messaging.repositories.mapper;

import com.oblera.crossdomain.StringUtils;
import com.oblera.domain.messaging.repositories.model.api.ConversationApiResult;
import com.oblera.domain.messaging.repositories.model.dto.ConversationDTO;
import com.oblera.domain.messaging.repositories.model.dto.ConversationItemDTO;

import org.joda.time.DateTime;

public class ConversationDTOMapper {

    public static ConversationDTO map(ConversationApiResult conversationApiResult) {
        if (conversationApiResult == null) {
            throw new IllegalArgumentException("conversationApiResult cannot be null");
        }

        ConversationDTO dto;
        // A result whose conversation id StringUtils.isEmpty reports as empty counts as no
        // conversation, so callers get the shared EMPTY instance instead of a half-filled DTO.
        if (isEmpty(conversationApiResult)) {
            dto = ConversationDTO.EMPTY;
        } else {
            ConversationItemDTO conversationItemDTO = new ConversationItemDTO(conversationApiResult.getItem());

            String conversationId = conversationApiResult.getConversationId();
            // The DTO's last message id is filled from the last message URI, not from a separate
            // id field.
            String lastMessageId = conversationApiResult.getLastMessageUri();
            String partnerId = conversationApiResult.getPartnerId();
            String partnerName = conversationApiResult.getPartnerName();
            String subject = conversationApiResult.getTitle();
            int unseenCounter = conversationApiResult.getUnseenCounter();
            // Joda converts the raw API date into a DateTime in the default time zone.
            DateTime lastMessageDate = new DateTime(conversationApiResult.getLastMessageDate());
            String partnerProfilePictureUrl = conversationApiResult.getPartnerProfilePictureUrl();
            String userProfilePictureUrl = conversationApiResult.getUserProfilePictureUrl();

            dto = new ConversationDTO(conversationItemDTO,
                                      conversationId,
                                      subject,
                                      lastMessageDate,
                                      lastMessageId,
                                      partnerName,
                                      unseenCounter,
                                      partnerId,
                                      partnerProfilePictureUrl,
                                      userProfilePictureUrl);
        }
        return dto;
    }

    private static boolean isEmpty(ConversationApiResult conversationApiResult) {
        return conversationApiResult == null || StringUtils.isEmpty(conversationApiResult.getConversationId());
    }
}
