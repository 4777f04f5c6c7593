/*
 * Models one conversation's messages as the service returns them. The conversation details come
 * from "conversationContext". The message list sits one level deeper, inside a wrapper object
 * under "_embedded". Two paging strings come from "nextParams" and "previousParams". Gson maps
 * each key onto its field, and the constructor sets all four values as given.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class ConversationMessagesApiResult {

    @SerializedName(value = "conversationContext")
    private final ConversationApiResult conversationApiResult;

    /**
     * getMessages returns this wrapper and not the list itself, so callers read its messages field
     * to reach the items.
     */
    @SerializedName(value = "_embedded")
    private final ConversationMessagesApiResultList conversationMessagesApiResultList;

    /**
     * The paging values are kept as opaque strings and are never parsed here.
     */
    @SerializedName(value = "nextParams")
    private final String nextParams;

    @SerializedName(value = "previousParams")
    private final String previousParams;

    public ConversationMessagesApiResult(final ConversationApiResult conversationApiResult,
                                         final ConversationMessagesApiResultList conversationMessagesApiResultList,
                                         final String nextParams,
                                         final String previousParams) {
        this.conversationApiResult = conversationApiResult;
        this.conversationMessagesApiResultList = conversationMessagesApiResultList;
        this.nextParams = nextParams;
        this.previousParams = previousParams;
    }

    public ConversationApiResult getConversationApiResult() {
        return conversationApiResult;
    }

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
