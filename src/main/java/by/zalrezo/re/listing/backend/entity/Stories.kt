package by.zalrezo.re.listing.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The stories endpoint's answer: the stories to show above the listing.
 */
@JsonClass(generateAdapter = true)
data class Stories(
    @Json(name = "stories")
    val stories: List<Story>
)
