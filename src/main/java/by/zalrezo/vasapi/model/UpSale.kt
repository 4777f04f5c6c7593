/*
 * Holds optional ad info and a map from String keys to ProductUpSale values, both defaulting to
 * null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpSale(
  @Json(name = "ad_info")
  val adInfo: AdInfo? = null,
  @Json(name = "products_map")
  val products: Map<String, ProductUpSale>? = null,
)
