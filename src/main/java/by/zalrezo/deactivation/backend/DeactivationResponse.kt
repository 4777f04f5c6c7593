/*
 * Holds the two feedback permission flags returned after deactivation; each is false when its key
 * is absent.
 */
package by.zalrezo.deactivation.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivationResponse(
    @Json(name = "is_sold_on_site_feedback_allowed") val isPickABuyerAllowed: Boolean = false,
    @Json(name = "is_zalrezo_feedback_allowed") val isZalrezoFeedbackAllowed: Boolean = false,
)
