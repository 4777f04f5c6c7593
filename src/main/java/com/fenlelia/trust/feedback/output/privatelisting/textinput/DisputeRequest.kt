/*
 * Dispute body for Gson: comment is written as "comment" and type as "claim", always
 * RULE_VIOLATION.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.google.gson.annotations.SerializedName

data class DisputeRequest(
    @SerializedName("comment")
    val comment: String?
){
    @SerializedName("claim")
    val type: String = "RULE_VIOLATION"
}
