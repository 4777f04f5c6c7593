/*
 * Describes a popular booking city: its id, localized short and full names, an image string, and
 * gtsu, which has a default and may be left out of the JSON.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingPopularCity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: LocalizedValue,
    @Json(name = "fullName") val fullName: LocalizedValue,
    @Json(name = "image") val image: String,
    @Json(name = "gtsu") val gtsu: String = ""
)
