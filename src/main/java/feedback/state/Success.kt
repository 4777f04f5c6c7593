/*
 * State case named Success that carries a segment type and compares by value.
 */
package feedback.state

import by.zalrezo.feedbacks.entities.FeedbackSegmentType

data class Success(val feedbackSegmentType: FeedbackSegmentType) : State()
