/*
 * Defines the closed set of header models that AdvertUIModel lists, and each subtype carries only
 * the flags and data its own header needs.
 */
package adverts.listitem

import analytics8.AdvertAnalyticsData
import app.ribbons.ui.RibbonUIModel

sealed class HeaderUIItem {

    data class VipUIItem(
        val isSingleImage: Boolean,
    ) : HeaderUIItem()

    data class RibbonUIItem(
        val ribbon: RibbonUIModel,
        val hasBooking: Boolean,
        val isSingleImage: Boolean,
    ) : HeaderUIItem()

    data class ImagesUIItem(
        val enableImagesSlider: Boolean,
        val images: List<String>,
    ) : HeaderUIItem()

    data class ToggleFavoriteUIItem(
        val isFavorite: Boolean,
        val analyticsData: AdvertAnalyticsData,
    ) : HeaderUIItem()

    /**
     * This subtype has no fields, so a single data object instance is shared wherever it is used.
     */
    data object SeenUIItem : HeaderUIItem()
}
