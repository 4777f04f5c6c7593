/*
 * Gson-parsed response to creating a conversation, holding the ids, the message URI and the site.
 * CreateConversationMapper reads only the conversation id and the message URI, and fields absent
 * from the JSON stay null.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class CreateConversationResult {

    @SerializedName("conversationId")
    private String conversationId;

    @SerializedName("messageId")
    private String messageId;

    @SerializedName("messageUri")
    private String messageUri;

    @SerializedName("site")
    private String site;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageUri() {
        return messageUri;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getSite() {
        return site;
    }
}
