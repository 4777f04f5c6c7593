/*
 * State case for already-sent feedback, carrying its input mode by value.
 */
package feedback.state

import by.zalrezo.feedbacks.data.model.FeedbackInputMode

data class AlreadySent(val feedbackInputMode: FeedbackInputMode) : State()
