/*
 * Immutable request body with one flag, which Gson writes under the JSON key "asyncInsert". The
 * private constructor leaves create as the only way to build it.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.request;

import com.google.gson.annotations.SerializedName;

public class CreateConversationTransferPolicyRequest {
    /**
     * The flag is a primitive, so it is always serialized as true or false and never dropped as a
     * null.
     */
    @SerializedName("asyncInsert")
    private final boolean asyncInsert;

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
