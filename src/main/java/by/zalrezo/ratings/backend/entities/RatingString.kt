/*
 * Pairs a numeric rating id with its text, read from the JSON keys id and title; both are
 * required.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingString(
	@Json(name = "id") val id: Int,
	@Json(name = "title") val text: String
)
