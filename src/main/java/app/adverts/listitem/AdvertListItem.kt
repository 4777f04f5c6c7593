/*
 * Models the rows of an advert list as one closed set of variants. Each variant supplies an
 * itemId: a fixed id for the recent-adverts widget, the analytics id for an advert, and a
 * title-based id for the empty-results placeholder.
 */
package app.adverts.listitem

import by.zalrezo.adverts.base.history.data.AdvertHistory
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

public sealed class AdvertListItem(public open val itemId: String) {

    public companion object;

    public data class RecentAdvertsItem(
        val adverts: List<AdvertHistory>
    ) : AdvertListItem("RECENT_ADVERTS_WIDGET")

    public data class AdvertItem(
        val designData: ListingAdvert,
        val analyticData: AnalyticsAdvert
    ) : AdvertListItem(analyticData.id.toString()) {

        /**
         * The favorite flag lives in designData, so both levels are copied and analyticData is
         * left unchanged.
         */
        public fun withFavorite(isFavorite: Boolean): AdvertItem {
            return copy(designData = designData.copy(isFavorite = isFavorite))
        }
    }

    /**
     * The title resource is part of the id, so placeholders with different titles get different
     * ids.
     */
    public data class ZeroResultsItem(
        val image: Int,
        val title: Int,
        val description: Int?
    ) : AdvertListItem("ZERO_PLACEHOLDER_ITEM$title")
}
