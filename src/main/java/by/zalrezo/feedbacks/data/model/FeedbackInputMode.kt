/*
 * Enumerates five feedback input modes; declaration order sets each constant's ordinal.
 */
package by.zalrezo.feedbacks.data.model

enum class FeedbackInputMode {
    REGULAR,
    REQUEST_REVIEW,
    PICK_BUYER,
    EDIT,
    SEND_FIRST,
}
