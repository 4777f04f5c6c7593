/*
 * Holds feedback counts per score, read from JSON keys "0.2" to "1.0", and lazily derives their
 * total and a weighted average on a one-to-five scale.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.LazyThreadSafetyMode

@JsonClass(generateAdapter = true)
class FeedbackCountByScoresResponse(
    @Json(name = "0.2") val one: Int = 0,
    @Json(name = "0.4") val two: Int = 0,
    @Json(name = "0.6") val three: Int = 0,
    @Json(name = "0.8") val four: Int = 0,
    @Json(name = "1.0") val five: Int = 0,
) {

    /**
     * Computed once on first access, with no synchronization.
     */
    val total: Int by lazy(LazyThreadSafetyMode.NONE) {
        one + two + three + four + five
    }

    /**
     * Example: one=1 and five=3 give (1+15)/4 = 4.0; a zero total yields 0 instead of dividing by
     * zero.
     */
    val score: Float by lazy(LazyThreadSafetyMode.NONE) {
        if (total <= 0) {
            0F
        } else {
            ((one + 2 * two + 3 * three + 4 * four + 5 * five).toFloat()) / total
        }
    }
}
