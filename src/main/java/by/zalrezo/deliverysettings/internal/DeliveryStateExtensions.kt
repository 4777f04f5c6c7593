/*
 * Transitions between screen states. Each one sets isLoading and isError together, so after any
 * transition the two are never both true.
 */
package by.zalrezo.deliverysettings.internal

fun DeliveryState.withDeliveryChecked(isDeliveryChecked: Boolean): DeliveryState = copy(
    isLoading = false,
    isError = false,
    isDeliveryChecked = isDeliveryChecked,
)

fun DeliveryState.withError(): DeliveryState = copy(
    isLoading = false,
    isError = true,
)

fun DeliveryState.withLoading(): DeliveryState = copy(
    isLoading = true,
    isError = false,
)
