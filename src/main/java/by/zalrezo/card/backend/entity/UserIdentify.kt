/*
 * Holds one required string, mapped to the JSON key msi_url.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdentify(

	@Json(name = "msi_url")
	val msiUrl: String
)
