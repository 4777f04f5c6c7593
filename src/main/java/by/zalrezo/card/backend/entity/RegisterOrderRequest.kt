/*
 * Request body with a required card flow id and an optional validations object.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterOrderRequest(

	@Json(name = "card_flow_id")
	val cardFlowId: String,

	@Json(name = "validations")
	val validations: Validations?
)
