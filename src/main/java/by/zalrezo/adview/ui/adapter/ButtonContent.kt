/*
 * Renders a service address whose map action goes to the listener.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.AdViewServiceAddress

/**
 * The cast runs inside the lambda, so a wrong item type throws at composition, not when this is
 * called.
 */
internal fun ButtonContent(
    item: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    val address = (item as AdViewItem.ServiceAddress).address
    val hasCoordinates = item.hasCoordinates
    val callback = { controller.listener.onMapClick() }
    AdViewServiceAddress(address, hasCoordinates, callback)
}
