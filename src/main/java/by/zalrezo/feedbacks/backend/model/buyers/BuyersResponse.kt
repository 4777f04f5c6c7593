package by.zalrezo.feedbacks.backend.model.buyers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The buyers who wrote about an ad, with the ad's title.
 */
@JsonClass(generateAdapter = true)
class BuyersResponse(
    @Json(name = "buyers") val buyers: List<BuyerResponse>,
    @Json(name = "ad_subject") val adSubject: String,
)
