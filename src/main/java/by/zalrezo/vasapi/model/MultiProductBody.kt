/*
 * Request body that sends a list of ad ids under "ads".
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiProductBody(
	@Json(name = "ads") val adId: List<Long>
)
