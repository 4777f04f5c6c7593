/*
 * Request part carrying an "asyncInsert" flag for conversation creation.
 */
package com.oblera.domain.messaging.repositories.source.inbox.request;

import com.google.gson.annotations.SerializedName;

public class CreateConversationTransferPolicyRequest {

    @SerializedName(value = "asyncInsert")
    private final boolean asyncInsert;

    /**
     * The constructor is private, so create() is the only entry point; the flag serializes under
     * the explicit key "asyncInsert".
     */
    private CreateConversationTransferPolicyRequest(final boolean asyncInsert) {
        this.asyncInsert = asyncInsert;
    }

    public static CreateConversationTransferPolicyRequest create(final boolean asyncInsert) {
        return new CreateConversationTransferPolicyRequest(asyncInsert);
    }

    public boolean isAsyncInsert() {
        return asyncInsert;
    }
}
