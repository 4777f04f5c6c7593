/*
 * Holds a card flow id and its CardStatus under the JSON keys card_flow_id and status.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeResponse(
    @Json(name = "card_flow_id") val cardFlowId: String,
    @Json(name = "status") val status: CardStatus,
)
