/*
 * Holds an optional feedback value read from the JSON key feedback.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reputation(
  @Json(name = "feedback") val feedback: Feedback? = null
)
