/*
 * Request body for ComplaintApi.sendComplaint: an ad id, a nested Comment and Requester, a
 * subject, and optional integer custom labels. The JSON keys are the snake-case names.
 */
package by.zalrezo.complaint.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ticket(
    @Json(name = "ad_id")
    val adId: Long,
    @Json(name = "comment")
    val comment: Comment,
    @Json(name = "requester")
    val requester: Requester,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "custom_labels")
    val customLabels: List<Int>?
)
