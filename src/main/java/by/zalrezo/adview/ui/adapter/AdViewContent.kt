/*
 * Renders a ratings preview item with Compose and routes each user action it reports to the
 * listener of the AVEpoxyController. renderContent casts the item and gives
 * AdViewRatingsPreviewItem five callbacks. Each callback calls a private companion helper, which
 * forwards either the item's adId, userId and isServices or the received text or review data to
 * one listener method.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.AdViewRatingsPreviewItem
import feedback2.ReviewData

/**
 * The lambdas capture the controller, so controller.listener is read when a callback fires rather
 * than when the content is composed.
 */
class AdViewContent(private val item: AdViewItem, private val controller: AVEpoxyController) {

    @Composable
    fun renderContent() {
        // Throws ClassCastException unless item is AdViewItem.RatingsPreview. The five lambdas are
        // passed by position, so their order must match the parameters of AdViewRatingsPreviewItem.
        AdViewRatingsPreviewItem(
            item as AdViewItem.RatingsPreview,
            { notifyPrimaryAction(controller, item) },
            { notifySecondaryAction(controller, item) },
            { notifyTextChanged(controller, it) },
            { data, position -> notifyItemChanged(controller, data, position) },
            { notifyTertiaryAction(controller, item) }
        )
    }

    companion object {
        /**
         * The primary, secondary and tertiary helpers send the same three item fields and differ
         * only in the listener method they call.
         */
        private fun notifyPrimaryAction(
            controller: AVEpoxyController,
            item: AdViewItem.RatingsPreview
        ) {
            controller.listener.onMiddleRatingsClick(
                item.adId, item.userId, item.isServices
            )
        }

        private fun notifySecondaryAction(
            controller: AVEpoxyController,
            item: AdViewItem.RatingsPreview
        ) {
            controller.listener.onShowAllRatingsClick(
                item.adId, item.userId, item.isServices
            )
        }

        private fun notifyTertiaryAction(
            controller: AVEpoxyController,
            item: AdViewItem.RatingsPreview
        ) {
            controller.listener.onReadFullFeedbackClick(
                item.adId, item.userId, item.isServices
            )
        }

        private fun notifyTextChanged(controller: AVEpoxyController, text: String) {
            // The text is forwarded unchanged to onUserRatingsClick.
            controller.listener.onUserRatingsClick(text)
        }

        /**
         * The review data and position arrive from the composable's two-argument callback and are
         * passed on with no range check here.
         */
        private fun notifyItemChanged(
            controller: AVEpoxyController,
            data: ReviewData,
            position: Int
        ) {
            controller.listener.onCarouselItemClick(data, position)
        }
    }
}
