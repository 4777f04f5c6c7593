/*
 * Turns the location where an analytics advert was shown into the page name, page type and source
 * label used for Rudder page data. All three mappers switch on adsLocation with the same grouping:
 * advert view locations, listing locations, and favorites. Any other location, a null location or
 * a null advert gives null. The get functions only forward to the map functions, so a change
 * belongs in the map function. When a location is added, keep the three when blocks in step, or a
 * page name could come out without a matching type.
 */
package analytics6

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage

fun AnalyticsAdvert?.getPageName(): RudderPage.Name? = mapPageName()
fun AnalyticsAdvert?.getPageType(): RudderPage.Type? = mapPageType()
fun AnalyticsAdvert?.getSourceName(): String? = mapSourceName()

/**
 * Null receiver or null location falls to else and yields null; SIMILAR_ADVERT_PRO and
 * ZALREZO_MARKET_RECOMMEND count as advert view pages.
 */
fun AnalyticsAdvert?.mapPageName(): RudderPage.Name? = when (this?.adsLocation) {
    AnalyticsAdvert.AdsLocation.ADVIEW,
    AnalyticsAdvert.AdsLocation.SIMILAR_ADVERT_PRO,
    AnalyticsAdvert.AdsLocation.ZALREZO_MARKET_RECOMMEND -> RudderPage.Name.ADVIEW

    AnalyticsAdvert.AdsLocation.LISTING,
    AnalyticsAdvert.AdsLocation.VIEWED_EARLIER,
    AnalyticsAdvert.AdsLocation.SHOP_LISTING,
    AnalyticsAdvert.AdsLocation.SHOP_LISTING_VIP -> RudderPage.Name.LISTING

    AnalyticsAdvert.AdsLocation.FAVORITES -> RudderPage.Name.MY_ACCOUNT_SAVED_ADS

    else -> null
}

fun AnalyticsAdvert?.mapPageType(): RudderPage.Type? = when (this?.adsLocation) {
    AnalyticsAdvert.AdsLocation.ADVIEW,
    AnalyticsAdvert.AdsLocation.SIMILAR_ADVERT_PRO,
    AnalyticsAdvert.AdsLocation.ZALREZO_MARKET_RECOMMEND -> RudderPage.Type.ADVIEW

    AnalyticsAdvert.AdsLocation.LISTING,
    AnalyticsAdvert.AdsLocation.VIEWED_EARLIER,
    AnalyticsAdvert.AdsLocation.SHOP_LISTING,
    AnalyticsAdvert.AdsLocation.SHOP_LISTING_VIP -> RudderPage.Type.LISTING

    // Favorites use the broader MY_ACCOUNT type, while the page name narrows it to the saved ads
    // page.
    AnalyticsAdvert.AdsLocation.FAVORITES -> RudderPage.Type.MY_ACCOUNT

    else -> null
}

fun AnalyticsAdvert?.mapSourceName(): String? = when (this?.adsLocation) {
    AnalyticsAdvert.AdsLocation.ADVIEW -> "main_ad"
    AnalyticsAdvert.AdsLocation.SIMILAR_ADVERT_PRO -> "similar_goods_from_seller"
    AnalyticsAdvert.AdsLocation.ZALREZO_MARKET_RECOMMEND -> "km_recommend"

    AnalyticsAdvert.AdsLocation.LISTING -> "main_listing"
    AnalyticsAdvert.AdsLocation.VIEWED_EARLIER -> "viewed_earlier"
    AnalyticsAdvert.AdsLocation.SHOP_LISTING -> "shop_listing"
    AnalyticsAdvert.AdsLocation.SHOP_LISTING_VIP -> "shop_vip"

    AnalyticsAdvert.AdsLocation.FAVORITES -> "favorites"

    else -> null
}
