/*
 * Holds one required property, prolongAd, read from the prolong_ad key.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProlongTextResponse(
  @Json(name = "prolong_ad") val prolongAd: ProlongAd
)
