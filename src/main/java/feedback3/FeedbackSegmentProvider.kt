/*
 * Maps a nullable feedback segment type to a text, which also depends on whether the user is a
 * seller, and to a rating status.
 */
package feedback3

import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import feedback2.FeedbackRatingStatus

interface FeedbackSegmentProvider {
    fun describeSegment(isSeller: Boolean, segmentType: FeedbackSegmentType?): String
    fun resolveSegmentSource(segmentType: FeedbackSegmentType?): FeedbackRatingStatus
}
