/*
 * Holds the list of conversations that Gson reads from the JSON key "conversations".
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConversationApiResultList {

    /**
     * The list starts empty through the default constructor, so a response without this key yields
     * an empty list rather than null.
     */
    @SerializedName(value = "conversations")
    private final List<ConversationApiResult> conversationApiResults = new ArrayList<>();

    public List<ConversationApiResult> getConversationApiResults() {
        return conversationApiResults;
    }
}
