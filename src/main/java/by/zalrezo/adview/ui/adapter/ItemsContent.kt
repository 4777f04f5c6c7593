/*
 * Renders the free cancellation view for an ad item. When that view reports a click, the booking
 * cancellation items it supplies are passed to the controller's listener. The only state is the
 * item and controller given to the constructor.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.FreeCancellationView
import by.zalrezo.adview.ui.data.BookingCancellationItem

class ItemsContent(private val item: AdViewItem, private val controller: AVEpoxyController) {

    @Composable
    fun renderContent() {
        // Throws ClassCastException unless item is AdViewItem.FreeCancellation. The selected items
        // reach onBookingCancellationClick unchanged.
        FreeCancellationView(item as AdViewItem.FreeCancellation, onClick = { items ->
            submitItems(controller, items)
        })
    }

    companion object {
        private fun submitItems(controller: AVEpoxyController, items: List<BookingCancellationItem>) {
            controller.listener.onBookingCancellationClick(items)
        }
    }
}
