package app.feedback2

import by.zalrezo.feedbacks.entities.FeedbackSegmentType

/**
 * Wraps a regular segment; values taken from it are fixed at construction, so later changes to it
 * are not reflected here.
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
	override val minTextLength: Int = feedbackInputRegularData.minTextLength

	override val maxTextLength: Int = feedbackInputRegularData.maxTextLength

	override val textTitle: String? = feedbackInputRegularData.textTitle

	override val textHint: String? = feedbackInputRegularData.textHint

	override val rating: Int? = feedbackInputRegularData.rating

	override val textInput: FeedbackInputTextData = feedbackInputRegularData.textInput

	override val chips: List<FeedbackInputChipsData> = feedbackInputRegularData.chips

	override val isImagesRequired: Boolean = feedbackInputRegularData.isImagesRequired

	override val maxImagesCount: Int = feedbackInputRegularData.maxImagesCount

	override val images: List<FeedbackInputImage> = feedbackInputRegularData.images

	/**
	 * Mutable and outside equality, so toggling it never changes equals or hashCode.
	 */
	override var isSelected: Boolean = false

	override var isExpanded: Boolean = false

	override var showErrors: Boolean = false

	// Error of the first image that failed
	override val imagesError: Int? = images.firstOrNull { it.error != null }?.error

	/**
	 * Zero means images cannot be attached to this segment.
	 */
	override val isImagesAvailable: Boolean = maxImagesCount != 0

	override val isRateEnabled: Boolean = segmentType.isRateEnabled

	private val isRateFirst: Boolean = true
}
