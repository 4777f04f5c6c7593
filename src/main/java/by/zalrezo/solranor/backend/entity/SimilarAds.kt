package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Number of similar adverts under the JSON key "count"; absent means unknown.
 */
@JsonClass(generateAdapter = true)
data class SimilarAds(@Json(name = "count") val count: Long? = null)
