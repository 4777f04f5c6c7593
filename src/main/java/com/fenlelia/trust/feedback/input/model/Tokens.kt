/*
 * Gson-mapped pair of tokens, one per trade side; either may be null.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class Tokens(
    @SerializedName("sellerToken")
    val sellerToken: String?,
    @SerializedName("buyerToken")
    val buyerToken: String?
)
