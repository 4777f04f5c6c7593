/*
 * Carries one authorization status, read from the JSON key "status".
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckStatusResponse(

    @Json(name = "status")
    val status: AuthorizationStatus
)
