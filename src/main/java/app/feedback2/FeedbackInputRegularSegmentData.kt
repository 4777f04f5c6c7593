/*
 * Holds the state of one regular feedback form segment as an immutable data class. The constructor
 * takes the values, and the photo error, photo limit, question presence and segment type are
 * computed from them on each read.
 */
package app.feedback2

import by.zalrezo.feedbacks.entities.FeedbackSegmentType

data class FeedbackInputRegularSegmentData(
    override val templateId: Int,
    override val questionId: Int,
    override val question: String?,
    override val feedbackId: String,
    override val rating: Int?,
    override val textReview: FeedbackInputTextData?,
    override val chips: List<FeedbackInputChipsData>?,
    override val isSendEnabled: Boolean,
    override val maxPhotosCount: Int,
    override val photos: List<FeedbackInputImage> = emptyList(),
    override val editProgress: Boolean = false,
    override val editEnabled: Boolean = false,
    override val editMode: Boolean = false,
    override val adId: Long? = null,
    override val segment: Int? = null,
    override val userId: String? = null,
    override val label: String = "",
    override val sublabel: String? = null
) : FeedbackSegmentData {

    /**
     * Returns the error of the first photo that has a non-null error, or null if no photo has one
     * or the list is empty.
     */
    override val photoId: Int?
        get() = photos.firstOrNull { it.error != null }?.error

    /**
     * Zero makes this false; any other value, negative ones included, makes it true.
     */
    override val hasPhotosLimit: Boolean
        get() = maxPhotosCount != 0

    override val hasQuestion: Boolean
        get() = question != null

    /**
     * Only editMode picks EDIT over REGULAR; editEnabled and editProgress have no effect on it.
     */
    override val segmentType: FeedbackSegmentType
        get() = if (editMode) FeedbackSegmentType.EDIT else FeedbackSegmentType.REGULAR
}
