package by.zalrezo.feature.delivery.orders.actions

/**
 * Class which represents cancellation reason item.
 */
data class CancellationReason(
    val id: String,
    val textResId: Int,
    val hasAdditionalText: Boolean = false,
)
