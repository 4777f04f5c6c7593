/*
 * A FeedbackInput variant whose selected template and template list use
 * FeedbackInputBuyerRateFirstSegmentData.
 */
package app.feedback2

data class FeedbackInputBuyerRateFirstData(
	override val selectedTemplate: FeedbackInputBuyerRateFirstSegmentData?,
	override val templates: List<FeedbackInputBuyerRateFirstSegmentData>,
	override val partnerName: String,
	override val subject: String,
	override val partnerUrl: String?
) : FeedbackInput
