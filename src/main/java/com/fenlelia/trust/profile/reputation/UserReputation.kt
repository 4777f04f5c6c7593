/*
 * Gson wrapper whose null feedback makes fromDataModel yield a null rating and count.
 */
package com.fenlelia.trust.profile.reputation

import com.google.gson.annotations.SerializedName

data class UserReputation(
    @SerializedName("feedback")
    val feedback: UserFeedback?
)
