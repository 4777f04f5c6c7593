package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.FreeCancellationView

class ItemsContent(private val item: AdViewItem, private val controller: AVEpoxyController) {

    @Composable
    fun renderContent() {
        // Throws ClassCastException unless item is AdViewItem.FreeCancellation. The selected items
        // reach submitCancellationItems unchanged.
        FreeCancellationView(item as AdViewItem.FreeCancellation, listener = { items ->
            submitItems(controller, items)
        })
    }

    companion object {
        private fun submitItems(controller: AVEpoxyController, items: List<ShippingOption>) {
            controller.listener.submitCancellationItems(items)
        }
    }
}
