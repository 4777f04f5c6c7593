package by.zalrezo.userinfo.backend.entity

import moshi.Json
import moshi.JsonClass

/**
 * An absent "feedback" and an explicit null both give a null feedback.
 */
@JsonClass(generateAdapter = true)
data class Reputation(
  @Json(name = "feedback") val feedback: Feedback? = null
)
