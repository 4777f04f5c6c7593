/*
 * One selectable chip: integer id, display text, current selection.
 */
package app.feedback2

data class FeedbackInputChipData(
	val id: Int,
	val text: String,
	val isSelected: Boolean
)
