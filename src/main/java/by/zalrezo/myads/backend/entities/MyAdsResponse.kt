/*
 * Maps a JSON object onto a response: total and numperpage are required strings, status defaults
 * to null and ads defaults to an empty list.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transaction.TransactionResponse as BaseResponse

@JsonClass(generateAdapter = true)
data class MyAdsResponse(
  @Json(name = "status")
  override var status: String? = null,
  @Json(name = "total")
  val total: String,
  @Json(name = "numperpage")
  val numperpage: String,
  @Json(name = "ads")
  val ads: List<MyAd> = emptyList()
) : BaseResponse(status)
