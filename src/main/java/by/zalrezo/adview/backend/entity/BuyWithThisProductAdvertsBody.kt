/*
 * Request body carrying optional ad parameters, sent as the ad_params object.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyWithThisProductAdvertsBody(
    @Json(name = "ad_params") val adParams: Map<String, Any>?
)
