/*
 * Gson-mapped inbox page. It holds the conversations nested under the JSON "_embedded" object and
 * the previous and next paging parameters as raw strings, which the getters return unchanged.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

public class InboxApiResult {

    @SerializedName("_embedded")
    private final ConversationApiResultList conversationApiResultList;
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
