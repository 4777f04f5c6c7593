/*
 * Gson model for the communication part of a profile, holding reply-time text.
 */
package com.fenlelia.trust.profile.core

import com.google.gson.annotations.SerializedName

data class UserCommunication(
    @SerializedName("replyTimeText")
    val replyTimeText: String?
)
