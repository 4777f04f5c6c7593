/*
 * The regular FeedbackInput variant, with templates typed as FeedbackInputRegularSegmentData,
 * mirroring the buyer-rate-first variant.
 */
package app.feedback2

data class FeedbackInputRegularData(
	override val selectedTemplate: FeedbackInputRegularSegmentData?,
	override val templates: List<FeedbackInputRegularSegmentData>,
	override val partnerName: String,
	override val subject: String,
	override val partnerUrl: String?,
) : FeedbackInput
