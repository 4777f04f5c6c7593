/*
 * Gson model holding a profile's optional reply-time text.
 */
package com.fenlelia.trust.profile.communication

import com.google.gson.annotations.SerializedName

data class UserCommunication(
    @SerializedName("replyTimeText")
    val replyTimeText: String?
)
