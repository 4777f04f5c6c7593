/*
 * Carries an image banner's title, body and price, which Moshi reads from JSON keys of the same
 * names.
 */
package by.zalrezo.re.banner.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageBannerData(
	@Json(name = "title") val title: String,
	@Json(name = "body") val body: String,
	@Json(name = "price") val price: String
)
