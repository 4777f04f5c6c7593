/*
 * Holds one selectable complaint reason; a non-null textReviewData configures its free-text field.
 */
package complaint

data class ComplainReasonData(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
    val textReview: String = "",
    val textReviewData: TextReviewConfig? = null
)
