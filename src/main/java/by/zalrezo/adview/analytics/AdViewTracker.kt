/*
 * Forwards ad-view screen interactions to several analytics sinks passed in through the
 * constructor. These include contact taps, purchases, credit and leasing offers, recommendation
 * widgets, media, and description expansion. The sinks are the logger fields firebaseAnalytics and
 * appMetrica, mindboxAnalytics, pulseAnalytics (fed hand-built JSON objects) and tracker (fed
 * typed event objects). Most methods turn one call into one or more sink calls and keep no state,
 * sharing helpers such as sendRelatedItem, sendPromoPopupEvent, send3dPhotoEvent and
 * trackProductEvent with parseFilterQuery. State lives only in three performance traces and two
 * flags: trackFirstAdView fires once per instance, and the ad load report fires once until
 * resetReported is called.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsTracker
import app.builders.addChild
import app.builders.addFooter
import app.builders.addHeader
import app.builders.addSection
import app.builders.buildContainer
import app.builders.buildRoot
import by.zalrezo.adview.ui.action.entity.AdActionType
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.analytics.tracker.event.RudderEvent
import by.zalrezo.re.ui.widget.halva.InstallmentView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import analytics.events2.AdvertTransactionEvent
import app.analytics7.toClassifiedAd
import app.analytics.PhaseTimer as PerformanceTrace
import app.analytics.ScreenLoadTracker as ScreenPerformanceTracker
import app.analytics12.EventTracker
import app.analytics12.PageTypeResolver
import app.analytics12.PulseEventTracker
import app.util.DateUtils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The six collaborators are held privately and never reassigned, while the trace and flag fields
 * below belong to the instance, so every caller sharing one instance also shares the once-only
 * behaviour.
 */
class AdViewTracker(
    private val pulseAnalytics: EventTracker,
    private val firebaseAnalytics: analytics.firebase.AnalyticsLogger,
    private val mindboxAnalytics: MindboxTracker,
    private val screenPerformanceTracker: ScreenPerformanceTracker,
    private val appMetrica: app.analytics5.AnalyticsLogger,
    private val tracker: AnalyticsTracker
) {

    companion object {

        /**
         * The pattern writes milliseconds followed by a literal Z character; the formatter adds no
         * offset of its own, so the digits reflect whatever zone the ZonedDateTime passed to
         * format carries.
         */
        private val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    /**
     * Created on first use and then reused by every pulse JSON builder below to turn the result of
     * toClassifiedAd into a JSON tree.
     */
    val gson by lazy { Gson() }
    /**
     * Each trace is set by its start method and cleared by its finish method, except adLoadTrace,
     * which finishAdLoadTrace leaves in place.
     */
    private var pageLoadTrace: PerformanceTrace? = null
    private var adLoadTrace: PerformanceTrace? = null
    private var contentTrace: PerformanceTrace? = null
    /**
     * Becomes true once finishAdLoadTrace has run and then blocks both ad load trace methods until
     * resetReported clears it.
     */
    private var isReported = false
    /**
     * Set only by trackFirstAdView and never cleared in this class, so that event is sent at most
     * once per instance.
     */
    private var isFirstViewRecorded = false

    fun trackFavoriteButton(isAdd: Boolean) {
        firebaseAnalytics.logEvent(
            "ka_favads_button",
            mapOf("ka_favads_screen" to "adview", "ka_favads_type" to if (isAdd) "add" else "remove")
        )
    }

    /**
     * The event name and the nested type key come from the advert flags, and isAuto is tested
     * before isRE, so an advert with both flags counts as auto. Example: an auto advert with
     * categoryId 1010 sends "phone_clicked_auto" to appMetrica, the same name with {category:
     * "1010"} to firebaseAnalytics, then "phone_clicked" with {type: {auto: {category: "1010"}}}
     * to appMetrica. Generalist adverts skip the first appMetrica call.
     */
    fun trackPhoneClick(ad: AnalyticsAdvert) {
        val category = mapOf("category" to ad.categoryId.toString())
        // Both values are declared without initialisers, so Kotlin's definite-assignment check
        // requires every when branch to set them before the shared calls after the when.
        val eventName: String
        val type: Map<String, Map<String, String>>

        when {
            ad.isAuto -> {
                eventName = "phone_clicked_auto"
                appMetrica.logEvent(eventName)
                type = mapOf("auto" to category)
            }

            ad.isRE -> {
                // The RE event name depends on ad.isInAreaRange(), whose rule lives on
                // AnalyticsAdvert.
                eventName = if (ad.isInAreaRange()) "phone_clicked_buy_minsk_re" else "phone_clicked_re"
                appMetrica.logEvent(eventName)
                type = mapOf("re" to category)
            }

            else -> {
                eventName = "phone_clicked_generalist"
                type = mapOf("gen" to category)
            }
        }

        firebaseAnalytics.logEvent(eventName, category)
        appMetrica.logEvent("phone_clicked", mapOf("type" to type))
    }

    /**
     * Uses the same branching and sending order as trackPhoneClick with write-message names; RE
     * adverts have no area-dependent variant here.
     */
    fun trackWriteMessageClick(analyticsAdvert: AnalyticsAdvert) {
        val category = mapOf("category" to analyticsAdvert.categoryId.toString())
        val eventName: String
        val type: Map<String, Map<String, String>>

        when {
            analyticsAdvert.isAuto -> {
                eventName = "write_message_clicked_auto"
                appMetrica.logEvent(eventName)
                type = mapOf("auto" to category)
            }
            analyticsAdvert.isRE -> {
                eventName = "write_message_clicked_re"
                appMetrica.logEvent(eventName)
                type = mapOf("re" to category)
            }
            else -> {
                eventName = "write_message_clicked_generalist"
                type = mapOf("gen" to category)
            }
        }

        firebaseAnalytics.logEvent(eventName, category)
        appMetrica.logEvent("write_message_clicked", mapOf("type" to type))
    }

    /**
     * Sends in this order: a mindbox click event holding the advert id, a priced product event
     * through trackProductEvent, then "buy_button_click_ecom" to both loggers. The type key is
     * always "gen", whatever the auto or RE flags say.
     */
    fun trackBuyClick(analyticsAdvert: AnalyticsAdvert, adID: Long, orderID: String, basketID: String?) {
        mindboxAnalytics.logEvent(
            "Service.ClickOnBuy",
            buildRoot {
                addHeader { addChild { zalrezo = analyticsAdvert.id.toString() } }
            }
        )
        // A null filterQuery makes parseFilterQuery return two nulls, so no booking section is
        // built; when mainPrice is null this step sends nothing at all.
        trackProductEvent(analyticsAdvert, "Service.ClickOnBuyWithPrice", null)

        val category = mapOf("category" to analyticsAdvert.categoryId.toString())
        val type = mapOf("type" to mapOf("gen" to category))
        appMetrica.logEvent("buy_button_click_ecom", type)
        firebaseAnalytics.logEvent("buy_button_click_ecom", category)
    }

    // No tracking is sent for ad actions.
    fun trackAdAction(ad: AnalyticsAdvert, adActionType: AdActionType) {
    }

    fun onAdIgnored(ad: AnalyticsAdvert) {
    }

    fun onAdSelected(ad: AnalyticsAdvert) {
    }

    /**
     * Re-arms startAdLoadTrace and finishAdLoadTrace after the ad load has already been reported
     * once.
     */
    fun resetReported() {
        isReported = false
    }

    fun trackFirstAdView(ad: AnalyticsAdvert) {
        if (isFirstViewRecorded) return

        tracker.track(ZalrezoCardEvent(ad))
        // The flag is set only after track returns, so if track throws, a later call tries again.
        isFirstViewRecorded = true
    }

    /**
     * Impression event with isViewable false; it is otherwise identical to trackRelatedItems. A
     * null listName falls back to "SimilarAds:vertical".
     */
    fun trackRelatedItemsNoAction(advertIds: List<Long>, advertId: Long, listName: String?, transactionId: String?) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertIds,
                listName = listName ?: "SimilarAds:vertical",
                recommendationType = "related-items",
                transactionId = transactionId,
                isViewable = false
        ))
    }

    /**
     * Click on one recommended advert; index is passed unchanged into RecommendationClickEvent
     * through sendRelatedItem.
     */
    fun trackSimilarAdsClick(
        similarAdvertId: Long,
        advertId: Long,
        index: Int,
        listName: String?,
        transactionId: String?
    ) {
        sendRelatedItem(
            similarAdvertId = similarAdvertId,
            advertId = advertId,
            index = index,
            listName = listName ?: "SimilarAds:vertical",
            recommendationType = "related-items",
            transactionId = transactionId
        )
    }

    /**
     * Viewable twin of trackRelatedItemsNoAction, with the same fallback list name.
     */
    fun trackRelatedItems(advertIds: List<Long>, advertId: Long, listName: String?, transactionId: String?) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertIds,
                listName = listName ?: "SimilarAds:vertical",
                recommendationType = "related-items",
                transactionId = transactionId,
                isViewable = true
        ))
    }

    // Extracts the booking start and end dates from the "bkcl" filter parameter.
    fun parseFilterQuery(filterQuery: String?): Pair<String?, String?> {
        // URLDecoder.decode throws on a null input and on malformed percent escapes; runCatching
        // turns either failure into null, and the method then returns two nulls.
        val decodedQuery = runCatching {
            URLDecoder.decode(filterQuery, StandardCharsets.UTF_8.toString())
        }.getOrNull() ?: return null to null

        // Takes the first &-separated pair whose text contains "bkcl" anywhere, key or value.
        // Example: "a=1&bkcl=v:19000,19005" yields "bkcl=v:19000,19005".
        val subQuery = decodedQuery.split("&").firstOrNull { it.contains("bkcl") }
        if (subQuery.isNullOrEmpty()) return null to null

        // Only the text after the first "=" is kept and split on commas; continuing the example,
        // parts is ["v:19000", "19005"].
        val parts = subQuery.split("=").getOrNull(1)?.split(",")
        // The start is the text after the first colon of the first part, here 19000; the end is
        // the whole second part, here 19005. Further parts and colons are ignored.
        val startDate = parts?.getOrNull(0)?.split(":")?.getOrNull(1)?.toLongOrNull()
        val endDate = parts?.getOrNull(1)?.toLongOrNull()

        // Any missing or non-numeric piece gives two nulls rather than one usable half.
        if (startDate == null || endDate == null) return null to null

        // Both numbers are treated as day counts for DateUtils.daysToZonedDateTime, and the
        // results are then formatted with DATE_TIME_FORMATTER.
        val startDateStr = DateUtils.daysToZonedDateTime(startDate).format(DATE_TIME_FORMATTER)
        val endDateStr = DateUtils.daysToZonedDateTime(endDate).format(DATE_TIME_FORMATTER)

        return startDateStr to endDateStr
    }

    /**
     * Sends the credit attempt to mindboxAnalytics, with the advert id in a footer child, and to
     * tracker as an ATTEMPT transaction that carries partnerUrl.
     */
    fun trackCreditAttempt(ad: AnalyticsAdvert, partnerUrl: String) {
        mindboxAnalytics.logEvent(
            "AttemptBuyWithCreditTransaction",
            buildContainer {
                addFooter { addChild { zalrezo = ad.id.toString() } }
            }
        )

        tracker.track(
            AdvertTransactionEvent(
                eventType = RudderEvent.EventType.ATTEMPT,
                analyticsAdvert = ad,
                eventName = "Credit Calculation Attempted",
                url = partnerUrl
            )
        )
    }

    /**
     * VIEW transaction carrying the link; unlike the attempt, it sends no mindbox event.
     */
    fun trackCreditButtonViewed(ad: AnalyticsAdvert, link: String) {
        tracker.track(
            AdvertTransactionEvent(
                eventType = RudderEvent.EventType.VIEW,
                analyticsAdvert = ad,
                url = link,
                eventName = "Credit Button Viewed"
            )
        )
    }

    /**
     * This method and the one-line methods after it wrap their arguments in a dedicated event
     * class and hand it to tracker; those classes build the payload.
     */
    fun trackCreditOfferClick(ad: AnalyticsAdvert, name: String) {
        tracker.track(CreditOfferClickEvent(ad, name))
    }

    fun trackCreditPartnerClick(ad: AnalyticsAdvert, name: String) {
        tracker.track(CreditPartnerClickEvent(ad, name))
    }

    fun trackCreditLinkClick(ad: AnalyticsAdvert) {
        tracker.track(CreditLinkClickEvent(ad))
    }

    fun trackCreditOfferShown(ad: AnalyticsAdvert, name: String) {
        tracker.track(CreditOfferShownEvent(ad, name))
    }

    fun trackCreditPartnerShown(ad: AnalyticsAdvert, name: String) {
        tracker.track(CreditPartnerShownEvent(ad, name))
    }

    fun trackAdvertClick(ad: AnalyticsAdvert) {
        tracker.track(AdvertClickEvent(ad))
    }

    fun trackAdvertShown(ad: AnalyticsAdvert) {
        tracker.track(AdvertShownEvent(ad))
    }

    fun trackBookingPriceLoaded() {
        tracker.track(BookingPriceLoadedEvent())
    }

    fun trackBuy(price: String?) {
        tracker.track(BuyEvent(price))
    }

    fun trackParamsShown(ad: AnalyticsAdvert) {
        tracker.track(ParamsShownEvent(ad))
    }

    fun trackVinReportClick(ad: AnalyticsAdvert) {
        tracker.track(VinReportClickEvent(ad))
    }

    /**
     * Mirrors trackCreditAttempt, using a different mindbox event name and transaction name.
     */
    fun trackLeasingAttempt(ad: AnalyticsAdvert, partnerUrl: String) {
        mindboxAnalytics.logEvent(
            "ClientClickByInLeasing",
            buildContainer {
                addFooter { addChild { zalrezo = ad.id.toString() } }
            }
        )

        tracker.track(
            AdvertTransactionEvent(
                eventType = RudderEvent.EventType.ATTEMPT,
                analyticsAdvert = ad,
                url = partnerUrl,
                eventName = "Leasing Calculation Attempted"
            )
        )
    }

    fun trackLeasingButtonViewed(ad: AnalyticsAdvert, partnerUrl: String) {
        tracker.track(
            AdvertTransactionEvent(
                eventType = RudderEvent.EventType.VIEW,
                analyticsAdvert = ad,
                url = partnerUrl,
                eventName = "Leasing Button Viewed"
            )
        )
    }

    /**
     * Sends three events in order: a mindbox attempt with the id, a product event with the price
     * (skipped when mainPrice is null), then an ATTEMPT transaction with no url.
     */
    fun trackCardPaymentAttempt(ad: AnalyticsAdvert) {
        mindboxAnalytics.logEvent(
            "AttemptBusinessTransaction",
            buildContainer {
                addFooter { addChild { zalrezo = ad.id.toString() } }
            }
        )

        trackProductEvent(
            ad,
            "AddProductToClickOnPayByCardList",
            null
        )
        tracker.track(
            AdvertTransactionEvent(
                eventType = RudderEvent.EventType.ATTEMPT,
                analyticsAdvert = ad,
                eventName = "Card Payment Attempted"
            )
        )
    }

    /**
     * Only the BUY type produces events; any other value returns without sending anything.
     */
    fun trackInstallmentPayment(ad: AnalyticsAdvert, type: InstallmentView.Companion.TYPE) {

        if (type == InstallmentView.Companion.TYPE.BUY) {
            trackProductEvent(
                ad,
                "AddProductToClickOnBuyInCreditList",
                null
            )

            tracker.track(
                AdvertTransactionEvent(
                    eventType = RudderEvent.EventType.ATTEMPT,
                    analyticsAdvert = ad,
                    eventName = "Halva Payment Attempted"
                )
            )

            // Unlike the phone and message methods, categoryId goes in as it is rather than as a
            // string.
            val category = mapOf("category" to ad.categoryId)
            // This local type shadows the type parameter from here on; only isAuto is checked, so
            // RE adverts are filed under "gen".
            val type = if (ad.isAuto) {
                mapOf("auto" to category)
            } else {
                mapOf("gen" to category)
            }

            appMetrica.logEvent(
                "buy_by_installments_clicked",
                mapOf("type" to type)
            )
        }
    }

    /**
     * VIEW transaction with no url; the same event is sent for every installment type.
     */
    fun trackHalvaButtonViewed(ad: AnalyticsAdvert, type: InstallmentView.Companion.TYPE) {
        tracker.track(
            AdvertTransactionEvent(
                eventType = RudderEvent.EventType.VIEW,
                analyticsAdvert = ad,
                eventName = "Halva Button Viewed"
            )
        )
    }

    /**
     * Builds a pulse event from three pieces: an object describing the video element, a page
     * resolved from "ad-view", and a target made by serialising the advert with gson. The same
     * shape recurs in the click methods below.
     */
    fun trackVideoViewed(advert: AnalyticsAdvert) {
        val objectItem = JsonObject().apply {
            addProperty("@type", "UIElement")
            addProperty("@id", "sdrn:kufarby:content:adview:element:video")
            addProperty("elementType", "Video")
            addProperty("position", "Ad view gallery")
        }
        val page = JsonObject().apply {
            addProperty("pageType", PageTypeResolver.mapPageType("ad-view"))
            addProperty("pageName", "ad-view")
        }
        val pulseEvent = JsonObject().apply {
            addProperty("name", "Video Viewed")
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/268.json")
            addProperty("@type", "View")
            add("object", objectItem)
            add("page", page)
            // toClassifiedAd is given pulseAnalytics.siteId, so the target carries the site id of
            // the same tracker that logs the event.
            add("target", gson.toJsonTree(advert.toClassifiedAd(pulseAnalytics.siteId)))
        }

        pulseAnalytics.logCustomEvent(pulseEvent)
    }

    /**
     * Always sends the mindbox page view with no payload; the pulse page is the seller landing
     * only for SELL and the buyer landing for every other type.
     */
    fun trackInstallmentLanding(ad: AnalyticsAdvert, type: InstallmentView.Companion.TYPE) {
        mindboxAnalytics.logEvent("ViewPageRassrochkaZalrezoBy", null)

        if (type == InstallmentView.Companion.TYPE.SELL) {
            pulseAnalytics.logPageViewEvent("landing-installment-seller")
        } else {
            pulseAnalytics.logPageViewEvent("landing-installment-buyer")
        }
    }

    /**
     * A null category becomes the string "null", because toString on a nullable Long is defined
     * for null.
     */
    fun trackBuyByInstallmentsClicked(category: Long?) {
        firebaseAnalytics.logEvent(
            "buy_by_installments_clicked",
            mapOf("category" to category.toString())
        )
        mindboxAnalytics.logEvent("ViewPageCardsZalrezoBy")
        pulseAnalytics.logPageViewEvent("landing-halva-p2p")
    }

    /**
     * Turns an advert into one mindbox product event. Booking dates from filterQuery are parsed
     * first but used only when the advert isBooking and both dates are non-empty.
     */
    fun trackProductEvent(analyticsAdvert: AnalyticsAdvert, eventName: String, filterQuery: String?) {
        val (bookingStart, bookingEnd) = parseFilterQuery(filterQuery)

        // Without a mainPrice, no event is sent at all.
        analyticsAdvert.mainPrice?.let { mainPrice ->
            mindboxAnalytics.logEvent(
                eventName,
                buildRoot {
                    // Locale.US fixes a dot as the decimal separator, and the format keeps two
                    // decimals, so 1234.5 becomes "1234.50" whatever the device locale.
                    val price = String.format(Locale.US, "%.2f", mainPrice)

                    pricePerItem = price

                    addHeader { addChild { zalrezo = analyticsAdvert.id.toString() } }

                    if (analyticsAdvert.isBooking && !bookingStart.isNullOrEmpty() && !bookingEnd.isNullOrEmpty()) {
                        addSection {
                            bookingEndDate = bookingEnd
                            bookingStartDate = bookingStart
                        }
                    }
                }
            )
        }
    }


    /**
     * Sends a plain complaint event to firebaseAnalytics, then a pulse Click whose button object
     * carries the advert subject and link.
     */
    fun trackComplaintClick(advert: AnalyticsAdvert) {
        firebaseAnalytics.logEvent("ka_complaint")
        val event = JsonObject().apply {
            addProperty("name", "Complaint button clicked")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:content:ad_detail:element:ad-view")
                addProperty("name", advert.subject)
                addProperty("url", advert.adLink)
                addProperty("elementType", "Button")
            })
            add("page", JsonObject().apply {
                addProperty("pageType", PageTypeResolver.mapPageType("ad-view"))
                addProperty("pageName", "ad-view")
            })
            add("target", gson.toJsonTree(advert.toClassifiedAd(pulseAnalytics.siteId)))
        }
        pulseAnalytics.logCustomEvent(event)
    }

    fun sendPromoPopupEvent(id: String, advert: AnalyticsAdvert, eventType: String, eventName: String) {
        val objectItem = JsonObject().apply {
            addProperty("@type", "UIElement")
            addProperty("@id", "sdrn:kufarby:content:adview:element:$id")
            addProperty("elementType", "Link")
            addProperty("position", "AdView")
        }
        val page = JsonObject().apply {
            addProperty("pageType", PageTypeResolver.mapPageType("ad-view"))
            addProperty("pageName", "ad-view")
        }
        val event = JsonObject().apply {
            addProperty("name", eventName)
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/268.json")
            addProperty("@type", eventType)
            add("object", objectItem)
            add("page", page)
            add("target", gson.toJsonTree(advert.toClassifiedAd(pulseAnalytics.siteId)))
        }

        pulseAnalytics.logCustomEvent(event)
    }

    fun trackPromoPopupView(id: String, advert: AnalyticsAdvert) {
        sendPromoPopupEvent(id, advert, "View", "Promo popup on adview viewed")
    }

    fun trackPromoPopupClick(id: String, advert: AnalyticsAdvert) {
        sendPromoPopupEvent(id, advert, "Click", "Promo popup on adview clicked")
    }

    /**
     * Same payload as trackComplaintClick apart from the name, and with no firebaseAnalytics
     * event.
     */
    fun trackExpandDescription(advert: AnalyticsAdvert) {
        val event = JsonObject().apply {
            addProperty("name", "Expand Ad Description")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:content:ad_detail:element:ad-view")
                addProperty("name", advert.subject)
                addProperty("url", advert.adLink)
                addProperty("elementType", "Button")
            })
            add("page", JsonObject().apply {
                addProperty("pageType", PageTypeResolver.mapPageType("ad-view"))
                addProperty("pageName", "ad-view")
            })
            add("target", gson.toJsonTree(advert.toClassifiedAd(pulseAnalytics.siteId)))
        }

        pulseAnalytics.logCustomEvent(event)
    }

    /**
     * Same as trackExpandDescription except for the event name.
     */
    fun trackExpandCharacteristics(advert: AnalyticsAdvert) {
        val event = JsonObject().apply {
            addProperty("name", "Expand Ad Characteristics")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:content:ad_detail:element:ad-view")
                addProperty("name", advert.subject)
                addProperty("url", advert.adLink)
                addProperty("elementType", "Button")
            })
            add("page", JsonObject().apply {
                addProperty("pageType", PageTypeResolver.mapPageType("ad-view"))
                addProperty("pageName", "ad-view")
            })
            add("target", gson.toJsonTree(advert.toClassifiedAd(pulseAnalytics.siteId)))
        }

        pulseAnalytics.logCustomEvent(event)
    }

    /**
     * The index is sent as a number, not as a string like the other values in this class.
     */
    fun trackGallerySwipe(index: Int) {
        firebaseAnalytics.logEvent(
            "ka_adgallery_swipe",
            mapOf("ka_photo_index" to index)
        )
    }

    /**
     * Like the complaint click, except that pageType is the fixed "ad_detail" instead of a value
     * resolved through PageTypeResolver.
     */
    fun trackShareClick(advert: AnalyticsAdvert) {
        firebaseAnalytics.logEvent("ka_share")
        val event = JsonObject().apply {
            addProperty("name", "Ad View Social Media Share")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:content:ad_detail:element:ad-view")
                addProperty("name", advert.subject)
                addProperty("url", advert.adLink)
                addProperty("elementType", "Button")
            })
            add("page", JsonObject().apply {
                addProperty("pageType", "ad_detail")
                addProperty("pageName", "ad-view")
            })
            add("target", gson.toJsonTree(advert.toClassifiedAd(pulseAnalytics.siteId)))
        }
        pulseAnalytics.logCustomEvent(event)
    }

    /**
     * Logs a pulse page view carrying searchUid, then a lead event with type "write" to
     * firebaseAnalytics.
     */
    fun trackAdReply(adId: Long, searchUid: String?) {
        pulseAnalytics.logPageViewEvent("ad-reply", searchUid = searchUid)
        firebaseAnalytics.logEvent("ka_lead", mapOf("ka_lead_screen" to "adview", "ka_lead_type" to "write"))
    }

    /**
     * The list name is the ML name when isMlRecommendations is true and the seller list otherwise;
     * isViewable is false, while trackSellerWidgetReported sends the same event with true.
     */
    fun trackSellerWidget(advertsIds: List<Long>, advertId: Long, isMlRecommendations: Boolean) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertsIds,
                listName = if (isMlRecommendations) "external-widget:zalrezo-ml" else "external-widget:ads-from-this-seller",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = false
            )
        )
    }

    /**
     * Click counterpart of trackSellerWidget; it uses the same list-name choice, so a click shares
     * its list name with the matching impressions.
     */
    fun trackSellerAdsWidget(
        similarAdvertId: Long,
        advertId: Long,
        index: Int,
        isMlRecommendations: Boolean
    ) {
        sendRelatedItem(
            similarAdvertId = similarAdvertId,
            advertId = advertId,
            index = index,
            listName = if (isMlRecommendations) {
                "external-widget:zalrezo-ml"
            } else {
                "external-widget:ads-from-this-seller"
            },
            recommendationType = "external-widget"
        )
    }

    fun trackSellerWidgetReported(advertsIds: List<Long>, advertId: Long, isMlRecommendations: Boolean) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertsIds,
                listName = if (isMlRecommendations) "external-widget:zalrezo-ml" else "external-widget:ads-from-this-seller",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = true,
            )
        )
    }

    /**
     * Fixed list name with isViewable false.
     */
    fun trackBuyWithThisProduct(advertIds: List<Long>, advertId: Long) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertIds,
                listName = "external-widget:buy-with-this-product",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = false,
            )
        )
    }

    /**
     * Follows the seller widget pattern with "zalrezo-market" as the non-ML list name;
     * trackMarketRecommendationsReported is the twin with isViewable true.
     */
    fun trackMarketRecommendations(advertsIds: List<Long>, advertId: Long, isMlRecommendations: Boolean) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertsIds,
                listName = if (isMlRecommendations) "external-widget:zalrezo-ml" else "external-widget:zalrezo-market",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = false,
            )
        )
    }

    /**
     * The caller supplies the list name; isViewable is always true.
     */
    fun trackExternalWidgetList(advertIds: List<Long>, advertId: Long, listName: String) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertIds,
                listName = listName,
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = true,
            )
        )
    }

    fun trackMarketRecommendationsReported(advertsIds: List<Long>, advertId: Long, isMlRecommendations: Boolean) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertsIds,
                listName = if (isMlRecommendations) "external-widget:zalrezo-ml" else "external-widget:zalrezo-market",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = true
            )
        )
    }

    /**
     * Click counterpart of the market impressions, using the same list-name choice.
     */
    fun trackMarketWidget(similarAdvertId: Long, advertId: Long, index: Int, isMlRecommendations: Boolean) {
        sendRelatedItem(
            similarAdvertId = similarAdvertId,
            advertId = advertId,
            index = index,
            listName = if (isMlRecommendations) {
                "external-widget:zalrezo-ml"
            } else {
                "external-widget:zalrezo-market"
            },
            recommendationType = "external-widget"
        )
    }

    /**
     * This method and trackProWidgetReported follow the same impression pattern, with
     * "similar-ads-from-pro" as the non-ML list name.
     */
    fun trackProWidget(advertsIds: List<Long>, advertId: Long, isMlRecommendations: Boolean) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertsIds,
                listName = if (isMlRecommendations) "external-widget:zalrezo-ml" else "external-widget:similar-ads-from-pro",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = false,
            )
        )
    }

    fun trackProWidgetReported(advertsIds: List<Long>, advertId: Long, isMlRecommendations: Boolean) {
        tracker.track(
            RecommendationImpressionEvent(
                advertId = advertId,
                advertIds = advertsIds,
                listName = if (isMlRecommendations) "external-widget:zalrezo-ml" else "external-widget:similar-ads-from-pro",
                recommendationType = "external-widget",
                transactionId = null,
                isViewable = true,
            )
        )
    }

    /**
     * Click counterpart of the pro widget impressions.
     */
    fun trackSimilarAdsProWidget(
        similarAdvertId: Long,
        advertId: Long,
        index: Int,
        isMlRecommendations: Boolean
    ) {
        sendRelatedItem(
            similarAdvertId = similarAdvertId,
            advertId = advertId,
            index = index,
            listName = if (isMlRecommendations) {
                "external-widget:zalrezo-ml"
            } else {
                "external-widget:similar-ads-from-pro"
            },
            recommendationType = "external-widget"
        )
    }


    /**
     * Reports a product-details view straight to YandexMetrica rather than through appMetrica, and
     * returns without reporting when the currency or the price is missing.
     */
    fun reportProductDetails(analyticsAdvert: AnalyticsAdvert) {
        val currency = analyticsAdvert.mainCurrency ?: return
        val price = analyticsAdvert.mainPrice ?: return

        val eCommercePrice = ECommercePrice(ECommerceAmount(price, currency))

        val product = ECommerceProduct(analyticsAdvert.id.toString()).apply {
            setActualPrice(eCommercePrice)
            setName(analyticsAdvert.subject)
            // The categories path lists category, then categoryType, in that order.
            setCategoriesPath(listOf(analyticsAdvert.category, analyticsAdvert.categoryType))
        }

        // The null second argument means no referrer is attached.
        val commerceEvent = ECommerceEvent.showProductDetailsEvent(product, null)

        YandexMetrica.reportECommerce(commerceEvent)
    }

    /**
     * Calling this again before a finish replaces the previous trace without finishing it.
     */
    fun startPageLoadTrace() {
        pageLoadTrace = screenPerformanceTracker.startLoad("ad").also { t -> t.start() }
    }

    fun finishPageLoadTrace(isSuccess: Boolean) {
        pageLoadTrace?.finish(isSuccess)
        // Clearing the field makes a second finish do nothing until the next start.
        pageLoadTrace = null
    }

    fun startContentTrace() {
        contentTrace = screenPerformanceTracker.startParse("ad").also { t -> t.start() }
    }

    fun finishContentTrace(isSuccess: Boolean) {
        contentTrace?.finish(isSuccess)
        contentTrace = null
    }

    /**
     * Skipped once the ad load has been reported, so later calls start no new trace until
     * resetReported.
     */
    fun startAdLoadTrace() {
        if (isReported) return
        adLoadTrace = screenPerformanceTracker.startDraw("ad").also { t -> t.start() }
    }

    /**
     * Only the first call after a reset has effect: it finishes adLoadTrace if one exists, marks
     * the load as reported, and finishes the screen tracker with the same result. adLoadTrace
     * itself is not cleared.
     */
    fun finishAdLoadTrace(isSuccess: Boolean) {
        if (isReported) return
        adLoadTrace?.finish(isSuccess)
        isReported = true
        screenPerformanceTracker.finish(isSuccess)
    }

    /**
     * Only calls startShow on the screen tracker; the three traces are left untouched.
     */
    fun finishPerformanceTracking() {
        screenPerformanceTracker.startShow()
    }

    fun trackFollowUserFromAd() {
        pulseAnalytics.logUIClick(
            "my-account-follow-user-from-add",
            "Follow User From Add Click"
        )
    }

    fun trackFollowUserUnsubscribe() {
        pulseAnalytics.logUIClick(
            "my-account-follow-user-from-add-unsubscribe",
            "Follow User From Add Unsubscribe Click"
        )
    }

    fun trackLowerUserWidgetClick() {
        pulseAnalytics.logUIClick(
            "ad-view",
            "\u0421lick On Lower User Widget"
        )
    }

    fun trackMapButtonClick() {
        firebaseAnalytics.logEvent("ka_map_button")
    }

    enum class Photo3dEventType { CLICK, VIEW }

    /**
     * Unlike the other pulse events, the advert goes into the object's items as a one-element list
     * and no target is set; any value other than VIEW is sent as a click.
     */
    fun send3dPhotoEvent(analyticsAdvert: AnalyticsAdvert, eventType: Photo3dEventType) {
        val actionName = if (eventType == Photo3dEventType.VIEW) "3d photo Button Viewed" else "3d photo Button Clicked"
        val pulseEventType = if (eventType == Photo3dEventType.VIEW) "View" else "Click"

        val objectItem = JsonObject().apply {
            addProperty("@type", "UIElement")
            addProperty("@id", "sdrn:kufarby:content:adview:element:3d_photo")
            addProperty("elementType", "Button")
            addProperty("position", "adview")
            add("items", gson.toJsonTree(listOf(analyticsAdvert.toClassifiedAd(pulseAnalytics.siteId))))
        }
        val page = JsonObject().apply {
            addProperty("pageType", PageTypeResolver.mapPageType("ad-view"))
            addProperty("pageName", "ad-view")
        }
        val pulseEvent = JsonObject().apply {
            addProperty("name", actionName)
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/268.json")
            addProperty("@type", pulseEventType)
            add("object", objectItem)
            add("page", page)
        }
        pulseAnalytics.logCustomEvent(pulseEvent)
    }

    fun trackPhotoView3d(analyticsAdvert: AnalyticsAdvert) {
        send3dPhotoEvent(analyticsAdvert, Photo3dEventType.VIEW)
    }

    fun trackPhotoClick3d(analyticsAdvert: AnalyticsAdvert) {
        send3dPhotoEvent(analyticsAdvert, Photo3dEventType.CLICK)
    }

    /**
     * Single path for every recommendation click; transactionId defaults to null for widget
     * callers that have none.
     */
    fun sendRelatedItem(
        similarAdvertId: Long,
        advertId: Long,
        index: Int,
        listName: String,
        recommendationType: String,
        transactionId: String? = null
    ) {
        tracker.track(
            RecommendationClickEvent(
                advertId = advertId,
                similarAdvertId = similarAdvertId,
                index = index,
                listName = listName,
                recommendationType = recommendationType,
                transactionId = transactionId
            )
        )
    }
}
