/*
 * JSON model wrapping an Advert found under the response's result key.
 */
package by.zalrezo.messaging.experiment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertAVResult(
    @Json(name = "result")
    public val advert: Advert
)
