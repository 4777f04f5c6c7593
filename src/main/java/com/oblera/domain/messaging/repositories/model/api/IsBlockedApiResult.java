/*
 * Holds the answer to a block check: a flag read from "isBlockedUser", plus two user ids.
 */
package com.oblera.domain.messaging.repositories.model.api;

import com.google.gson.annotations.SerializedName;

public class IsBlockedApiResult {

    @SerializedName("isBlockedUser")
    private final boolean isBlockedUser;

    @SerializedName("blockedUserId")
    private final String blockedUserId;

    @SerializedName("userId")
    private final String userId;

    /**
     * The parameter order is isBlocked, userId, blockedUserId, which differs from the field order.
     * Because both ids are strings, passing them swapped compiles and silently exchanges them.
     */
    public IsBlockedApiResult(final boolean isBlocked, final String userId, final String blockedUserId) {
        isBlockedUser = isBlocked;
        this.blockedUserId = blockedUserId;
        this.userId = userId;
    }

    public String getBlockedUserId() {
        return blockedUserId;
    }

    public boolean getIsBlockedUser() {
        return isBlockedUser;
    }

    public String getUserId() {
        return userId;
    }
}
