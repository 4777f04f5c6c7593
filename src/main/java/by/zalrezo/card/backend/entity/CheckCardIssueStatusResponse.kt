/*
 * Pairs a card-issue status with a wait time in seconds, which is read from the JSON key
 * "backoff".
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCardIssueStatusResponse(

    @Json(name = "status")
    val status: CardIssueStatus,
    @Json(name = "backoff")
    val retryAfterInSeconds: Long
)
