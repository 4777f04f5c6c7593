/*
 * Holds a nullable list of adverts, a list name and a transaction id, each mapped from the JSON
 * key shown.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarAdverts(
  @Json(name = "ads")
  val adverts: List<Advert>?,
  @Json(name = "listName")
  val listName: String?,
  @Json(name = "transactionId")
  val transactionId: String?
)
