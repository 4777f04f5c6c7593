/*
 * Wraps the required spam prediction returned under the prediction key.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpamValidationResponse(@Json(name = "prediction") val prediction: SpamPrediction)
