/*
 * Immutable snapshot of the delivery screen, replaced as a whole on every change.
 */
package by.zalrezo.deliverysettings.internal

data class DeliveryState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isDeliveryChecked: Boolean,
) {
    companion object {
        fun initial(): DeliveryState = DeliveryState(
            isLoading = true,
            isError = false,
            isDeliveryChecked = false,
        )
    }
}
