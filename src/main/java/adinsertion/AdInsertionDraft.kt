package adinsertion

/**
 * Summary of the locally saved ad-insertion draft, shown as a card on the my-ads screen. Each field
 * is null or empty when the draft has not reached that step yet.
 */
data class AdInsertionDraft(
    val subject: String?,
    val chosenCategoryId: Long?,
    val parentCategoryName: String,
    val chosenCategoryName: String,
    val price: String?,
    val mainImageUrl: String?,
)
