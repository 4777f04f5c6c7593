/*
 * Holds two flags, both false by default; copy() changes either one alone.
 */
package app.feedback

data class FeedbacksListingScreenItemCardActionsState(
    val bottomSheet: Boolean = false,
    val fromReply: Boolean = false,
)
