/*
 * Carries a required spam verdict, read from and written as is_spam.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpamPrediction(@Json(name = "is_spam") val isSpam: Boolean)
