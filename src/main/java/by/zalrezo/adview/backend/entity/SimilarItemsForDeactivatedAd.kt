/*
 * Holds nullable similar adverts and labels, mapped from the JSON keys ads and labels.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarItemsForDeactivatedAd(
  @Json(name = "ads")
  val similarAds: List<Advert>?,
  @Json(name = "labels")
  val labels: Labels?
)
