/*
 * Immutable result of a block-status lookup: a blocked flag plus two user IDs.
 */
package com.fenlelia.messaging.core.block.data.datasource.dto;

import com.google.gson.annotations.SerializedName;

public class IsBlockedApiResult {
    /**
     * Annotated keys keep JSON names fixed if fields are renamed.
     */
    @SerializedName("isBlockedUser")
    private final boolean isBlockedUser;

    @SerializedName("blockedUserId")
    private final String blockedUserId;

    @SerializedName("userId")
    private final String userId;

    /**
     * Arguments come flag, userId, blockedUserId, unlike field order; swapping the strings
     * mislabels who blocked whom.
     */
    public IsBlockedApiResult(boolean isBlocked, String userId, String blockedUserId) {
        this.isBlockedUser = isBlocked;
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
