/*
 * Contract for turning a batch of GeoHelper adverts into UI models, given the analytics map, page
 * and display view. It suspends, and listingType falls back to UNKNOWN when omitted.
 */
package by.zalrezo.advertsapi.mappers

import adverts.listitem.AdvertUIModel
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.sharedmodels.model.ListingType
import by.zalrezo.searchapi.backend.entity.GeoHelper

interface AdvertItemsSource {
    suspend fun fetchItems(
        adverts: List<GeoHelper>,
        rudderMap: RudderMap,
        rudderPage: RudderPage,
        displayView: DisplayView,
        listingType: ListingType = ListingType.UNKNOWN
    ): List<AdvertUIModel>
}
