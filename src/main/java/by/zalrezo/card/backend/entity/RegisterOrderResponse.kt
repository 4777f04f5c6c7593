/*
 * Response carrying a Long timeout read from the sign_timeout key.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterOrderResponse(

	@Json(name = "sign_timeout")
	val signTimeout: Long
)
