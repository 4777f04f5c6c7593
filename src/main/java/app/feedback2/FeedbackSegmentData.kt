/*
 * Declares the properties that every feedback form segment exposes, extending LabeledItem so that
 * each segment carries a label.
 */
package app.feedback2

import app.ui.labeled.LabeledItem
import by.zalrezo.feedbacks.entities.FeedbackSegmentType

/**
 * Базовый интерфейс для данных секции формы отзыва.
 */
interface FeedbackSegmentData : LabeledItem {

    val isSendEnabled: Boolean
    /**
     * The regular implementation computes this from the first photo that has an error, instead of
     * storing it.
     */
    val photoId: Int?
    val adId: Long?
    val textReview: FeedbackInputTextData?
    val segment: Int?
    val question: String?
    val feedbackId: String
    override val label: String
    val templateId: Int
    val editMode: Boolean
    val maxPhotosCount: Int
    /**
     * The regular implementation derives this from editMode alone, so the two stay consistent
     * there.
     */
    val segmentType: FeedbackSegmentType
    val questionId: Int
    val sublabel: String?

    val hasPhotosLimit: Boolean
    val photos: List<FeedbackInputImage>
    val chips: List<FeedbackInputChipsData>?
    val hasQuestion: Boolean
    val editEnabled: Boolean
    val editProgress: Boolean
    val rating: Int?
    val userId: String?
}
