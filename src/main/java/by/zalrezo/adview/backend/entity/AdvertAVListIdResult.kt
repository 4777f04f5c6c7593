/*
 * Holds the list of adverts parsed from the "ads" field of a response.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.search.backend.entity.Advert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertAVListIdResult(
  @Json(name = "ads") val ads: List<Advert>
)
