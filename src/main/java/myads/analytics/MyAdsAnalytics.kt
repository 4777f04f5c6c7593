/*
 * Sends analytics for the My Ads screens through two trackers. Typed event objects go to
 * analyticsTracker, while promo popup views and clicks are built as raw JSON and logged through
 * pulseAnalytics. Tab-specific events share tabScreenName to name the screen the action came from.
 * Most nullable ids are passed into the events as given.
 */
package myads.analytics

import analytics.events2.ActivateAdClickEvent
import analytics.events2.BumpAdClickEvent
import events.LimitAlertEvent
import analytics.events2.PromotionAdClickEvent
import app.analytics12.EventTracker
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.newdesign.myads.ui.ads.MultiSelectionInfoData
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.PromoPopup
import by.zalrezo.newdesign.myads.ui.promote.domain.toActivationSource
import by.zalrezo.newdesign.myads.ui.promote.domain.ClickSourceScreen
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen
import app.network2.UrlConfig
import myadsevents.ActiveTabViewEvent
import myadsevents.AdEvent
import myadsevents.RemoveAdEvent
import myadsevents.VasPricesEvent
import com.google.gson.JsonObject
import analytics.AnalyticsTracker

class MyAdsAnalytics constructor(
    private val pulseAnalytics: EventTracker,
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackAdClick(tab: MyAdsTab, adId: Long, clickedSourceScreen: ClickSourceScreen?) {
        analyticsTracker.track(
            ActivateAdClickEvent(
                tabScreenName(tab),
                "my_ads",
                adId,
                clickedSourceScreen.toActivationSource()
            )
        )
    }

    fun trackVasClick(
        tab: MyAdsTab,
        adId: Long,
        inPopup: Boolean,
        clickedSourceScreen: ClickSourceScreen?
    ) {
        analyticsTracker.track(
            BumpAdClickEvent(
                tabScreenName(tab),
                VasSourceScreen.MY_ADS.sourceName,
                adId,
                inPopup,
                "vas",
                clickedSourceScreen.toActivationSource()
            )
        )
    }

    /**
     * The when has no else branch, so each MyAdsTab value must map to a name, and a new tab fails
     * to compile until one is added.
     */
    fun tabScreenName(tab: MyAdsTab): String {
        return when (tab) {
            MyAdsTab.ACTIVE -> "my-account-ads-active"
            MyAdsTab.PENDING_SLOT -> "my-account-ads-pending-slot"
            MyAdsTab.INACTIVE -> "my-account-ads-inactive"
            MyAdsTab.REFUSED -> "my-account-ads-refused"
            MyAdsTab.DEACTIVATED -> "my-account-ads-deactivated"
        }
    }

    fun trackAdRemoval(adId: Long?) {
        analyticsTracker.track(RemoveAdEvent(adId))
    }

    fun trackLimitAlert(adID: Long?, subCategoryId: Long?) {
        analyticsTracker.track(LimitAlertEvent(adID, subCategoryId, "limit_alert"))
    }

    fun trackPopupClick(popup: PromoPopup) {
        sendPopupEvent(popup, "Click")
    }

    fun trackPopupView(popup: PromoPopup) {
        sendPopupEvent(popup, "View")
    }

    fun trackAdEvent(adId: Long?) {
        analyticsTracker.track(AdEvent(adId))
    }

    fun trackVasPrices(data: MultiSelectionInfoData?) {
        // A null data yields null items and a null vas type and subtype, yet the event is still
        // sent; an empty list yields an empty items list.
        val items = data?.list?.map {
            RudderObject.AnalyticsVasPrice(
                it.vasSubtype,
                it.price
            )
        }

        analyticsTracker.track(
            VasPricesEvent(
                UrlConfig.myAdsPublishedUrl,
                data?.selected?.vasType,
                data?.selected?.vasSubtype,
                items
            )
        )
    }

    fun trackActiveTabView() {
        // Uses the same screen name that tabScreenName gives for MyAdsTab.ACTIVE.
        analyticsTracker.track(
            ActiveTabViewEvent(
                UrlConfig.myAdsPublishedUrl,
                "my-account-ads-active"
            )
        )
    }

    fun trackPromotion(tab: MyAdsTab, adId: Long) {
        analyticsTracker
            .track(
                PromotionAdClickEvent(
                    tabScreenName(tab),
                    VasSourceScreen.MY_ADS.sourceName,
                    adId,
                    "promotion"
                )
            )

    }

    private fun sendPopupEvent(promoPopupConfig: PromoPopup, eventType: String) {
        val promoPopup = JsonObject()

        promoPopup.addProperty("@type", "UIElement")
        promoPopup.addProperty("url", promoPopupConfig.id)
        promoPopup.addProperty("@id", "sdrn:kufarby:content:listing:element:popup")
        promoPopup.addProperty("elementType", "info_block")

        val jsonObject = JsonObject()

        jsonObject.addProperty(
            "schema",
            "http://schema.fenlelia.com/events/tracker-event.json/268.json"
        )
        jsonObject.addProperty("name", "Popup_info_block")
        jsonObject.addProperty("@type", eventType)
        jsonObject.add("object", promoPopup)

        // The JSON goes to the pulse tracker, unlike every other event in this class.
        pulseAnalytics.logCustomEvent(jsonObject)
    }
}
