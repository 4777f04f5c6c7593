/*
 * Gson response model whose only field, tokens, may be null.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class CreateTradeResponseModel(
    @SerializedName("tokens")
    val tokens: Tokens?
)
