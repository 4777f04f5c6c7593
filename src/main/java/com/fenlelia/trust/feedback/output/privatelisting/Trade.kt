/*
 * Describes one trade as read by Gson, with each JSON key named through SerializedName. Every
 * field is nullable and defaults to null, so code using a trade must handle absent values.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.google.gson.annotations.SerializedName

import java.util.Date

public data class Trade (
    @SerializedName("itemTitle")
    val itemTitle: String? = null,
    @SerializedName("completedAt")
    val completedAt: Date? = null,
    @SerializedName("isSeller")
    val isSeller: Boolean? = null,
    @SerializedName("participants")
    val participants: List<Participant>? = null,
    @SerializedName("expiryDate")
    val expiryDate: Date? = null,
    @SerializedName("tradeToken")
    val tradeToken: String? = null
)
