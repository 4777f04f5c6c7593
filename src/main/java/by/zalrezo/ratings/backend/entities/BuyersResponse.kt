/*
 * Wraps the buyer candidates for one ad together with the ad's subject; both keys are required and
 * must be non-null.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuyersResponse(
	@Json(name = "buyers") val buyers: List<BuyerResponse>,
	@Json(name = "ad_subject") val adSubject: String
)
