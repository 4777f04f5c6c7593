/*
 * Turns a list of viewing-history entries into Epoxy advert widget models, one per entry, each in
 * the mini style with fixed earlier-seen page, listing type and analytics origin. setData stores
 * the list and requests a rebuild, and Epoxy's later buildModels call reads that stored list.
 * Every model shares the one listener passed in.
 */
package by.zalrezo.adverts.history.ui.adapter

import adverts.listing.AdvertWidgetModel
import adverts.listing.AdvertWidgetModel_
import analytics8.AdditionalAnalyticsData
import by.zalrezo.adverts.base.history.data.AdvertHistory
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.analytics.rudder.events.entity.RudderBlock
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.sharedmodels.model.ListingType
import com.airbnb.epoxy.EpoxyController

class AdvertsHistoryController(
    private val listener: AdvertListener
) : EpoxyController() {
    private var adverts: List<AdvertHistory> = emptyList()

    override fun buildModels() {
        adverts.forEach { item ->
            val historyAdvert = item.listingAdvert

            add(
                AdvertWidgetModel_()
                    .id(historyAdvert.advertId)
                    .listingAdvert(historyAdvert)
                    .analyticsAdvert(item.analyticsAdvert)
                    .style(AdvertWidgetStyle.MINI)
                    .listener(listener)
                    .page(RudderPage(RudderPage.Name.MY_ACCOUNT_EARLIER_SEEN, RudderPage.Type.MY_ACCOUNT))
                    .openAdvertAutomatically(false)
                    .additionalAnalyticsData(AdditionalAnalyticsData(originListName = RudderBlock.PREVIOUSLY_VIEWED.label))
                    .showSeenStatus(false)
                    .listingType(ListingType.EARLIER_SEEN)
            )
        }
    }

    fun setData(adverts: List<AdvertHistory>) {
        this.adverts = adverts
        // Without this call the new list would go unused until some other rebuild happened.
        requestModelBuild()
    }

    /**
     * Adds no members here; it gives callers a history-specific name for the widget listener type.
     */
    interface AdvertListener : AdvertWidgetModel.AdvertWidgetListener
}
