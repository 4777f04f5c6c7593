package by.zalrezo.myads.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Models prolong-ad text response JSON.
 */
@JsonClass(generateAdapter = true)
data class ProlongTextResponse(@Json(name = "prolong_ad") val prolongAd: ProlongAd)
