/*
 * A page of conversations with navigation flags for the neighbouring pages and a freshness flag
 * fixed when the object is built.
 */
package com.oblera.domain.messaging.repositories.model.dto;

import com.oblera.crossdomain.sources.DataSourceDTO;

import java.util.List;

public class InboxDTO implements DataSourceDTO {

    private List<ConversationDTO> conversations;
    private NavContextDTO navigationContext;
    private final boolean isFresh;

    public InboxDTO(List<ConversationDTO> conversations, NavContextDTO navigationContext, boolean isFresh) {
        this.conversations = conversations;
        this.navigationContext = navigationContext;
        this.isFresh = isFresh;
    }

    /**
     * The copy shares the same list and navigation objects as the source, and it is always marked
     * fresh, whatever the source's flag was.
     */
    public InboxDTO(InboxDTO inboxDTO) {
        this.conversations = inboxDTO.conversations;
        this.navigationContext = inboxDTO.navigationContext;
        isFresh=true;
    }

    @Override
    public boolean isFresh() {
        return isFresh;
    }

    public List<ConversationDTO> getConversations() {
        return conversations;
    }

    public NavContextDTO getNavigationContext() {
        return navigationContext;
    }

    public boolean isEmpty() {
        // A null list counts as empty, just like a list with no elements.
        return conversations == null || conversations.isEmpty();
    }

}
