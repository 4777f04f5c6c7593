/*
 * Pairs a point of contact with a subscription flag; both are mutable, nullable and null by
 * default.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "pointOfContact")
    var pointOfContact: String? = null,
    @Json(name = "isSubscribed")
    var isSubscribed: Boolean? = null
)
