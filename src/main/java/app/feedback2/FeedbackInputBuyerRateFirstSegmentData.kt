/*
 * Wraps a FeedbackInputRegularSegmentData and presents it as a FeedbackSegmentData. Ad id,
 * segment, user id, segment type, label and sublabel come from this class's own constructor. The
 * other overridden properties are read from the wrapped regular data. Because they are stored
 * fields, copy() with new regular data rebuilds them.
 */
package app.feedback2

import by.zalrezo.feedbacks.entities.FeedbackSegmentType

/**
 * Generated equals and hashCode cover only constructor parameters, including the wrapped regular
 * data, so the body-derived fields never diverge between equal instances.
 */
data class FeedbackInputBuyerRateFirstSegmentData(
	val feedbackInputRegularData: FeedbackInputRegularSegmentData,
	override val adId: Long?,
	override val segment: Int?,
	override val userId: String?,
	override val segmentType: FeedbackSegmentType,
	override val label: String,
	override val sublabel: String?
) : FeedbackSegmentData {

	// Values are copied from the regular segment data once, at construction time
	override val isSendEnabled: Boolean = feedbackInputRegularData.isSendEnabled

	override val photoId: Int? = feedbackInputRegularData.photoId

	override val textReview: FeedbackInputTextData? = feedbackInputRegularData.textReview

	override val question: String? = feedbackInputRegularData.question

	override val feedbackId: String = feedbackInputRegularData.feedbackId

	override val templateId: Int = feedbackInputRegularData.templateId

	override val editMode: Boolean = feedbackInputRegularData.editMode

	override val maxPhotosCount: Int = feedbackInputRegularData.maxPhotosCount

	override val questionId: Int = feedbackInputRegularData.questionId

	override val hasPhotosLimit: Boolean = feedbackInputRegularData.hasPhotosLimit

	override val photos: List<FeedbackInputImage> = feedbackInputRegularData.photos

	override val chips: List<FeedbackInputChipsData>? = feedbackInputRegularData.chips

	override val hasQuestion: Boolean = feedbackInputRegularData.hasQuestion

	override val editEnabled: Boolean = feedbackInputRegularData.editEnabled

	override val editProgress: Boolean = feedbackInputRegularData.editProgress

	override val rating: Int? = feedbackInputRegularData.rating
}
