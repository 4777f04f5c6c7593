/*
 * JSON model whose single field isMy is read from the is_mine key.
 */
package by.zalrezo.messaging.experiment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advert(
    @Json(name = "is_mine")
    public val isMy: Boolean
)
