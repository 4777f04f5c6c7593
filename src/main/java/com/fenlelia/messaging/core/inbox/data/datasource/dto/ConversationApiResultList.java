/*
 * Gson-mapped wrapper that exposes the parsed JSON "conversations" array as a list.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConversationApiResultList {

    @SerializedName("conversations")
    private final List<ConversationApiResult> conversationApiResults;

    /**
     * Gson runs this no-arg constructor, so the list starts empty and the getter returns an empty
     * list instead of null when the JSON has no "conversations" key.
     */
    public ConversationApiResultList() {
        conversationApiResults = new ArrayList<>();
    }

    public List<ConversationApiResult> getConversationApiResults() {
        return conversationApiResults;
    }
}
