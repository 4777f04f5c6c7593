package by.zalrezo.advertsapi.mappers

import adverts.listitem.HeaderUIItem
import analytics8.AdvertAnalyticsData
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.advertsapi.models.AdvertWidgetType
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.ribbons.usecase.GetRibbonUIModelUseCase

/**
 * Builds the overlays of a card's image area. The images come first, since the card draws the
 * others on top of them and a seen mark is later inserted right after them
 * (AdvertFavoritesUpdater); then the seen mark, the ribbon, the VIP mark and the favourite toggle.
 */
class AdvertUIHeaderMapper(
    private val getRibbonUIModel: GetRibbonUIModelUseCase,
) {
    suspend fun mapHeader(
        listingAdvert: ListingAdvert,
        analyticsData: AdvertAnalyticsData,
        advertWidgetType: AdvertWidgetType,
        displayView: DisplayView,
    ): List<HeaderUIItem> {
        val images = listingAdvert.images.map { it.gallery }
        // The pager draws dots under swipeable images only when there are several of them; the
        // bottom overlays then sit higher.
        val isSingleImage = !(listingAdvert.enableImagesSlider && images.size > 1)
        // An unknown ribbon type, or one without a label, gives no ribbon.
        val ribbon = listingAdvert.ribbon?.let { getRibbonUIModel.invoke(it) }
        return buildList {
            add(HeaderUIItem.ImagesUIItem(enableImagesSlider = listingAdvert.enableImagesSlider, images = images))
            if (listingAdvert.isSeen) {
                add(HeaderUIItem.SeenUIItem)
            }
            if (ribbon != null) {
                add(HeaderUIItem.RibbonUIItem(ribbon = ribbon, hasBooking = listingAdvert.hasBooking, isSingleImage = isSingleImage))
            }
            if (listingAdvert.isVip) {
                add(HeaderUIItem.VipUIItem(isSingleImage = isSingleImage))
            }
            add(HeaderUIItem.ToggleFavoriteUIItem(isFavorite = listingAdvert.isFavorite, analyticsData = analyticsData))
        }
    }
}
