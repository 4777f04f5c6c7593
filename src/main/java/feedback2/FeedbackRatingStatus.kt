/*
 * Pairs a status string, empty by default, with a nullable happen flag.
 */
package feedback2

data class FeedbackRatingStatus(
    val status: String = "",
    val happen: Boolean? = null
)
