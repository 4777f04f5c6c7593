/*
 * Models one page of the inbox. The conversations arrive in a wrapper under "_embedded", and Gson
 * fills that wrapper's "conversations" list. Two strings carry the paging parameters.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class InboxApiResult {

    @SerializedName(value = "_embedded")
    private final ConversationApiResultList conversationApiResultList;

    /**
     * Without SerializedName these map by field name. The constructor takes previousParams before
     * nextParams, so swapping those two string arguments would compile unnoticed.
     */
    private final String previousParams;
    private final String nextParams;

    public InboxApiResult(final ConversationApiResultList conversationApiResultList,
                          final String previousParams,
                          final String nextParams) {
        this.conversationApiResultList = conversationApiResultList;
        this.previousParams = previousParams;
        this.nextParams = nextParams;
    }

    public ConversationApiResultList getConversationApiResultList() {
        return conversationApiResultList;
    }

    public String getNextParams() {
        return nextParams;
    }

    public String getPreviousParams() {
        return previousParams;
    }
}
