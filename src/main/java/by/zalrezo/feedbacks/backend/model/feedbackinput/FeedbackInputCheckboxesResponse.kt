/*
 * Groups checkbox lists under five JSON keys, "0.2" to "1.0", each optional and null when absent;
 * getByRating picks one list by star count.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputCheckboxesResponse(
    @Json(name = "0.2") val oneStar: List<FeedbackInputCheckboxResponse>? = null,
    @Json(name = "0.4") val twoStar: List<FeedbackInputCheckboxResponse>? = null,
    @Json(name = "0.6") val threeStar: List<FeedbackInputCheckboxResponse>? = null,
    @Json(name = "0.8") val fourStar: List<FeedbackInputCheckboxResponse>? = null,
    @Json(name = "1.0") val fiveStar: List<FeedbackInputCheckboxResponse>? = null
) {
    /**
     * Maps 1 to the "0.2" list up to 5 to the "1.0" list; null, zero or any number outside 1..5
     * gives null, as does a key missing from the JSON.
     */
    fun getByRating(rating: Int?): List<FeedbackInputCheckboxResponse>? {
         return when (rating) {
             1 -> oneStar
             2 -> twoStar
             3 -> threeStar
             4 -> fourStar
             5 -> fiveStar
              else -> null
         }
    }
}
