/*
 * Pairs two required strings, device and source, read from and written to JSON keys of the same
 * names.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionParams(
	@Json(name = "device") val device: String,
	@Json(name = "source") val source: String
)
