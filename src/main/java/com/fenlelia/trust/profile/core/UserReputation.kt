/*
 * Gson model wrapping the optional feedback section of a user's reputation.
 */
package com.fenlelia.trust.profile.core

import com.google.gson.annotations.SerializedName

data class UserReputation(
    @SerializedName("feedback")
    val feedback: UserFeedback?
)
