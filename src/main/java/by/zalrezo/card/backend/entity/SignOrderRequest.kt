/*
 * Request body holding only the card flow id for signing.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignOrderRequest(

	@Json(name = "card_flow_id")
	val cardFlowId: String
)
