/*
 * Turns a list of search-result adverts into listing UI models, one per advert, running the whole
 * mapping on the IO dispatcher from the injected DispatcherProvider. Each raw advert is first
 * converted to a ListingAdvert. Its parent category id then picks a widget type. That type,
 * together with analytics data built from the raw advert, is passed to the header, body and footer
 * mappers, which fill the three sections of the model. The footer mapper also receives the
 * advert's position in the input list and whether the current account has an id.
 */
package by.zalrezo.advertsapi.mappers

import app.account.AccountInfo
import analytics8.AdditionalAnalyticsData
import analytics8.AdvertAnalyticsData
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.advertsapi.models.AdvertWidgetType
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.sharedmodels.model.ListingType
import by.zalrezo.searchapi.backend.entity.GeoHelper
import kotlinx.coroutines.withContext
import adverts.listitem.AdvertBoxUIItem
import adverts.listitem.AdvertData
import adverts.listitem.AdvertUIModel
import analytics7.toAnalytics

internal class AdvertUIModelMapperImpl(
    private val converter: ListingAdvert.Converter,
    private val advertUIHeaderMapper: AdvertUIHeaderMapper,
    private val advertUIBodyMapper: AdvertWidgetItemsMapper,
    private val advertUIFooterMapper: AdvertItemsMapper,
    private val accountInfo: AccountInfo,
    private val dispatchersProvider: DispatcherProvider,
) : AdvertItemsSource {
    override suspend fun fetchItems(
        adverts: List<GeoHelper>,
        rudderMap: RudderMap,
        rudderPage: RudderPage,
        displayView: DisplayView,
        listingType: ListingType,
    ): List<AdvertUIModel> = withContext(dispatchersProvider.io) {
        // mapIndexed keeps the output in input order and supplies the zero-based position that the
        // footer mapper receives for each advert.
        adverts.mapIndexed { index, advert ->
            val listingAdvert = converter.convert(advert, false)
            // The branches are checked top to bottom. Parent id 1000 or 25000 gives REAL_ESTATE,
            // 13000 gives SERVICES, and any other id, for example 5000, falls through to DEFAULT.
            val advertWidgetType = when {
                isRealEstateAdvertPrice(listingAdvert) -> AdvertWidgetType.REAL_ESTATE
                isServicesAdvertPrice(listingAdvert) -> AdvertWidgetType.SERVICES
                else -> AdvertWidgetType.DEFAULT
            }
            // Analytics data is built from the raw GeoHelper rather than from the converted
            // ListingAdvert, and the same instance goes to both the header and footer mappers.
            val analyticsData = buildAnalyticsData(advert, rudderMap, rudderPage)
            val advertData = buildPriceInfo(listingAdvert)
            // the hotel link is only passed on for hotel adverts
            val boxItem = AdvertBoxUIItem(
                isHighlight = listingAdvert.isHighlight,
                analyticsAdvert = analyticsData.analyticsAdvert,
                hotelUrl = if (listingAdvert.isHotel) listingAdvert.urlHotel else null,
            )
            // The same widget type drives the header, body and footer mappers, so all three
            // sections of one card agree on the layout variant.
            AdvertUIModel(
                advertWidgetType = advertWidgetType,
                data = advertData,
                boxUIItem = boxItem,
                headers = advertUIHeaderMapper.mapHeader(
                    listingAdvert,
                    analyticsData,
                    advertWidgetType,
                    displayView
                ),
                body = advertUIBodyMapper.buildWidgetItems(
                    listingAdvert,
                    advertWidgetType
                ),
                footer = advertUIFooterMapper.buildListingItems(
                    listingAdvert,
                    analyticsData,
                    index,
                    accountInfo.id != null,
                    advertWidgetType,
                    listingType
                )
            )
        }
    }

    // parent category ids that get the real-estate widget
    private fun isRealEstateAdvertPrice(advert: ListingAdvert): Boolean {
        return advert.parentId == 1000L || advert.parentId == 25000L
    }

    // parent category id that gets the services widget
    private fun isServicesAdvertPrice(advert: ListingAdvert): Boolean {
        return advert.parentId == 13000L
    }

    /**
     * Copies the identifiers and price fields into AdvertData; isBooking is taken from hasBooking.
     */
    private fun buildPriceInfo(advert: ListingAdvert) =
        AdvertData(
            advertId = advert.advertId,
            listId = advert.listId,
            priceByn = advert.priceByn,
            pricePostfix = advert.pricePostfix,
            isBooking = advert.hasBooking,
        )

    private fun buildAnalyticsData(rudderAdvert: GeoHelper, rudderMap: RudderMap?, rudderPage: RudderPage): AdvertAnalyticsData {
        val analyticsAdvert = rudderAdvert.toAnalytics(adsLocation = AnalyticsAdvert.AdsLocation.ADVIEW)

        // The rudder map is copied with isVip taken from the analytics advert; when rudderMap is
        // null, AdditionalAnalyticsData receives null instead.
        return AdvertAnalyticsData(analyticsAdvert, rudderPage, AdditionalAnalyticsData(rudderMap?.copy(isVip = analyticsAdvert.isVip)))
    }
}
