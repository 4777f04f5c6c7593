/*
 * Holds the type and id of a conversation item, built either from two strings or from an API
 * result. EMPTY has both values blank.
 */
package com.oblera.domain.messaging.repositories.model.dto;

import com.oblera.domain.messaging.repositories.model.api.ConversationItemApiResult;

public class ConversationItemDTO {

    public static final ConversationItemDTO EMPTY = new ConversationItemDTO("", "");

    private String type;
    private String id;

    public ConversationItemDTO(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public ConversationItemDTO(ConversationItemApiResult item) {
        // A null result is rejected at this point, so a valid instance never comes from a missing
        // API item.
        if (item == null) {
            throw new IllegalArgumentException("ConversationItemDTO needs a valid ConversationItemApiResult to be build");
        }
        type = item.getType();
        id = item.getId();
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
