/*
 * Data class of a phone, names, an agreement flag and a button name, each non-null and mapped to
 * snake_case JSON keys.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(

	@Json(name = "phone")
	val phone: String,

	@Json(name = "last_name")
	val lastName: String,

	@Json(name = "first_name")
	val firstName: String,

	@Json(name = "agreement")
	val agreement: Boolean,

	@Json(name = "button_name")
	val buttonName: String
)
