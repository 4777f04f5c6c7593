/*
 * Models one conversation-messages response for Gson. The "conversationContext" key becomes a
 * ConversationApiResult, the "_embedded" key becomes a wrapper holding the message list, and
 * "nextParams" and "previousParams" are kept as plain strings. Any key missing from the JSON
 * leaves its field null.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto;

import com.fenlelia.messaging.core.inbox.data.datasource.dto.ConversationApiResult;
import com.google.gson.annotations.SerializedName;

public class ConversationMessagesApiResult {

    @SerializedName("conversationContext")
    private final ConversationApiResult conversationApiResult;

    @SerializedName("_embedded")
    private final ConversationMessagesApiResultList conversationMessagesApiResultList;

    @SerializedName("nextParams")
    private final String nextParams;

    @SerializedName("previousParams")
    private final String previousParams;

    /**
     * The prevParams argument is stored in previousParams, which is serialized under the key
     * "previousParams".
     */
    public ConversationMessagesApiResult(ConversationApiResult conversationApiResult,
                                         ConversationMessagesApiResultList conversationMessagesApiResultList,
                                         String nextParams,
                                         String prevParams) {
        this.conversationApiResult = conversationApiResult;
        this.conversationMessagesApiResultList = conversationMessagesApiResultList;
        this.nextParams = nextParams;
        this.previousParams = prevParams;
    }

    public ConversationApiResult getConversationApiResult() {
        return conversationApiResult;
    }

    /**
     * Returns the wrapper rather than the list, so callers reach the entries through its messages
     * field.
     */
    public ConversationMessagesApiResultList getMessages() {
        return conversationMessagesApiResultList;
    }

    public String getNextParams() {
        return nextParams;
    }

    public String getPreviousParams() {
        return previousParams;
    }

}
