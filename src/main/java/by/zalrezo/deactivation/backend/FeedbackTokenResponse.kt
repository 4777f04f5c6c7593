/*
 * Moshi model for the token reply, whose token field may not be null.
 */
package by.zalrezo.deactivation.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackTokenResponse(@Json(name = "token") val token: String)
