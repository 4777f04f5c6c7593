/*
 * A titled group of chips with string id and integer type.
 */
package app.feedback2

data class FeedbackInputChipsData(
	val id: String,
	val title: String,
	val type: Int,
	val chips: List<FeedbackInputChipData>
)
