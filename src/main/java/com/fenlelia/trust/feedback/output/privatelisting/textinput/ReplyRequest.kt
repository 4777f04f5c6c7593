/*
 * Reply body for Gson; the non-null comment is written under "reply".
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.google.gson.annotations.SerializedName

data class ReplyRequest(
    @SerializedName("reply")
    val comment: String
    )
