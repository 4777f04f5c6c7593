/*
 * Shared shape of feedback form input: partner details plus segment templates.
 */
package app.feedback2

sealed interface FeedbackInput {

	val partnerName: String

	val subject: String

	val partnerUrl: String?

	val selectedTemplate: FeedbackSegmentData?

	val templates: List<FeedbackSegmentData>
}
