/*
 * Turns feedback and reply responses into ReviewData for display, and builds ReviewData for a
 * reply created locally. All three methods fill the same ReviewData shape, taking the role text
 * from the injected FeedbackSegmentProvider and formatting dates through DateFormatter. When no
 * date results, the date is an empty string. Replies carry no score, options or images and are
 * always marked published.
 */
package app.nl

import app.format2.DateFormatter
import feedback2.ReviewData
import feedback3.FeedbackSegmentProvider
import by.zalrezo.feedbacks.entities.FeedbackReplyResponse
import by.zalrezo.feedbacks.entities.FeedbackResponse
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import java.time.ZonedDateTime

class FeedbackMapper(private val reviewStringFormatter: FeedbackSegmentProvider) {

    fun mapFeedback(feedback: FeedbackResponse): ReviewData {
        // Tags become one string with a single leading "#": ["a","b"] gives "#a, b", and an empty
        // list gives null rather than an empty string.
        val checkboxes: String? =
            if (feedback.checkboxes.isEmpty()) null else feedback.checkboxes.joinToString(
                ", ",
                "#"
            )

        return ReviewData(
            id = feedback.id,
            userId = feedback.senderId,
            imageUrl = feedback.senderInfo?.image,
            score = (feedback.score?.toFloatOrNull() ?: 0f) * 5,
            name = feedback.senderInfo?.name,
            date = feedback.createdAt?.let { DateFormatter.formatDate(it) } ?: "",
            text = feedback.text?.trim(),
            options = checkboxes,
            role = reviewStringFormatter.describeSegment(feedback.isSeller, feedback.segmentType),
            status = reviewStringFormatter.resolveSegmentSource(feedback.segmentType),
            previewImages = feedback.images.map { it.preview },
            images = feedback.images.map { it.fullSize },
            isSeller = feedback.isSeller,
            parentSegmentType = feedback.segmentType,
            adSubject = feedback.senderInfo?.adSubject ?: "",
            tags = feedback.checkboxes,
            published = feedback.published
        )
    }

    /**
     * The segment type comes from the caller, not the reply, so role and parentSegmentType follow
     * what is passed in; unlike feedback, the text is not trimmed.
     */
    fun mapReply(replyResponse: FeedbackReplyResponse, segmentType: FeedbackSegmentType?): ReviewData {
        return ReviewData(
            id = replyResponse.id,
            userId = replyResponse.senderId,
            imageUrl = replyResponse.extra?.image,
            score = null,
            name = replyResponse.extra?.name,
            date = replyResponse.createdAt?.let { DateFormatter.formatDate(it) } ?: "",
            text = replyResponse.text,
            options = null,
            role = reviewStringFormatter.describeSegment(replyResponse.isSeller, segmentType),
            previewImages = emptyList(),
            images = emptyList(),
            isSeller = replyResponse.isSeller,
            parentSegmentType = segmentType,
            published = true
        )
    }

    /**
     * The date is taken from the current time of the call, and userId stays null.
     */
    fun createReply(
        id: String,
        image: String?,
        name: String?,
        text: String,
        isSeller: Boolean,
        parentSegmentType: FeedbackSegmentType?,
    ): ReviewData {
        return ReviewData(
            id = id,
            userId = null,
            imageUrl = image,
            score = null,
            name = name,
            date = DateFormatter.formatDate(ZonedDateTime.now()) ?: "",
            text = text,
            options = null,
            role = reviewStringFormatter.describeSegment(isSeller, parentSegmentType),
            previewImages = emptyList(),
            images = emptyList(),
            isSeller = isSeller,
            parentSegmentType = parentSegmentType,
            published = true
        )
    }
}
