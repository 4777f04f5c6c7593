/*
 * Trade side of a participant, decoded by Gson from its name.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

enum class Role {

    @SerializedName("BUYER")
    BUYER,

    @SerializedName("SELLER")
    SELLER
}
