/*
 * Declares the Pulse tracking calls made for adverts: ad views, phone reveals, favourites, and
 * shown or clicked payment, credit, leasing, installment and action buttons. Raw events cover
 * anything else. Most methods take an AnalyticsAdvert describing the ad the event concerns.
 */
package by.zalrezo.analytics.pulse

import by.zalrezo.analytics.entity.AnalyticsAdvert

import com.google.gson.JsonObject
import com.oblera.shared.events.schema.EventType
import com.oblera.shared.events.schema.objects.TrustSignal

interface PulseAnalytics {

    /**
     * Actor object shared by events sent through this interface; null while no user is set.
     */
    fun getActor(): JsonObject?

    fun logAdView(analyticsAdvert: AnalyticsAdvert, userInfo: TrustSignal)

    fun clientId(): String?

    fun logPhoneNumber(advert: AnalyticsAdvert?, accountName: String?, phone: String?, eventType: EventType, userInfo: TrustSignal?)

    fun logFavoriteAdvertEvent(analyticsAdvert: AnalyticsAdvert, isFavorite: Boolean)

    /**
     * The three logRawEvent overloads accept either a custom event map paired with a map or with
     * any object, or a ready JsonObject.
     */
    fun logRawEvent(customEvent : Map<String, String?>, customObject: Map<String, Any?>)

    fun logRawEvent(customEvent : Map<String, String?>, customObject: Any)

    fun logRawEvent(customObject: JsonObject)

    fun logSellWithInstallmentButtonClick(ad: AnalyticsAdvert)

    fun logLeasingButtonClick(ad: AnalyticsAdvert, partnerUrl: String)

    fun logLeasingButtonShown(ad: AnalyticsAdvert)

    fun logPaymentButtonShown(analyticsAdvert: AnalyticsAdvert)

    fun logCreditButtonShown(ad: AnalyticsAdvert)

    fun logCreditButtonClick(ad: AnalyticsAdvert, partnerUrl: String)

    fun logHalvaButtonClick(ad: AnalyticsAdvert)

    fun logHalvaButtonShown(ad: AnalyticsAdvert, prefix: String)

    fun logPaymentButtonClick(ad: AnalyticsAdvert)

    /**
     * Defaults page to "ad-view" and url to the advert's adLink. Here page comes before url, but
     * in logActionButtonClick it comes after url, so positional arguments swap meaning between the
     * two methods.
     */
    fun logInstallmentFromActionButtonClick(analyticsAdvert: AnalyticsAdvert, buttonType: String, page: String = "ad-view", url: String? = analyticsAdvert.adLink)

    fun logActionButtonClick(analyticsAdvert: AnalyticsAdvert, buttonType: String, url: String? = analyticsAdvert.adLink, page: String = "ad-view")
}
