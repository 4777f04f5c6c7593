/*
 * Describes one phone analytics event whose shape depends on the provider. getEventName and
 * getParameters switch on the provider's type (Mindbox, AnalyticsLogger or Rudder) and on whether
 * the event is SHOW or CLICK. Any other provider gets null for both. Each provider's map is built
 * fresh by its getter on every access. The Rudder map is the richest: it nests advert, search,
 * page, element, map and origin blocks, and the phone source decides the page and the position
 * label.
 */
package by.zalrezo.phone.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import by.zalrezo.mediator.api.PhoneFeatureApi
import json.parameters
import app.analytics5.AnalyticsLogger
import rudder.RudderOrigin
import analytics.params.AnalyticsEvent as ParamsEvent
import analytics.params.ProductParams
import analytics.rudder.RudderAnalyticsTracker
import app.analytics7.toAdvertSummary

class PhoneEvent(
    private val eventType: EventType,
    private val analyticsAdvert: AnalyticsAdvert,
    private val phoneSource: PhoneFeatureApi.PhoneSource,
    private val searchId: String?,
    private val telephone: String?,
    private val rudderMap: RudderMap?,
    private val rudderOrigin: RudderOrigin?
) : ProductParams, ParamsEvent, RudderEvent {

    enum class EventType {
        CLICK, SHOW
    }

    /**
     * Picks the map getter that matches the provider type. The getters are typed Map<String,
     * Any?>, and the cast only changes the declared type.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return when (analyticsProvider) {
            is MindboxTracker -> mindboxParameters
            is AnalyticsLogger -> faParameters
            is RudderAnalyticsTracker -> rudderParameters
            else -> null
        } as Map<String, Any>?
    }

    /**
     * The same event type yields a different name per provider. For example, CLICK is
     * "AddProductToCallSellerList" for Mindbox, "phone_clicked" for AnalyticsLogger and "Ad phone
     * number called" for Rudder.
     */
    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when (analyticsProvider) {
            is MindboxTracker -> {
                when (eventType) {
                    EventType.SHOW -> "ShowPhoneContactClick"
                    EventType.CLICK -> "AddProductToCallSellerList"
                }
            }
            is AnalyticsLogger -> {
                when (eventType) {
                    EventType.SHOW -> "phones_shown"
                    EventType.CLICK -> "phone_clicked"
                }
            }
            is RudderAnalyticsTracker -> {
                when (eventType) {
                    EventType.SHOW -> "Ad phone number displayed"
                    EventType.CLICK -> "Ad phone number called"
                }
            }
            else -> null
        }
    }

    /**
     * Nests a single-entry map under "type" whose key is auto, re or gen, with the advert category
     * as its value. isAuto is checked first, so an advert flagged both auto and RE is reported as
     * auto.
     */
    val faParameters: Map<String, Any?>
        get() = parameters {
            put("type", parameters {
                when {
                    analyticsAdvert.isAuto -> put("auto", analyticsAdvert.category)
                    analyticsAdvert.isRE -> put("re", analyticsAdvert.category)
                    else -> put("gen", analyticsAdvert.category)
                }
            })
        }

    /**
     * SHOW builds view-product parameters from the advert id alone; CLICK builds add-to-list
     * parameters from the id and the price.
     */
    val mindboxParameters: Map<String, Any?>
        get() {
            return when (eventType) {
                EventType.SHOW -> buildViewProductParams(analyticsAdvert.id)
                EventType.CLICK ->
                    addProductToList(
                        advertId = analyticsAdvert.id,
                        price = analyticsAdvert.price
                    )
            }
        }

    val rudderParameters: Map<String, Any?>
        get() {
            // This local shadows the eventType property. SHOW maps to "Show" and CLICK to "Call",
            // while "action" stays "Click" for both.
            val eventType = when (eventType) {
                EventType.SHOW -> "Show"
                EventType.CLICK -> "Call"
            }
            return parameters {
                put("@type", eventType)
                put("action", "Click")
                put("object", parameters {
                    put("@type", "PhoneContact")
                    put("inReplyTo", parameters {
                        // "@id" holds the advert id as a string, while "adId" keeps the raw value.
                        put("@id", analyticsAdvert.id.toString())
                        put("@type", "ClassifiedAd")
                        put("adId", analyticsAdvert.id)
                        // Only the RENT type is reported as "rent"; every other type is sent as
                        // "sell".
                        put(
                            "adType",
                            if (analyticsAdvert.type == AnalyticsAdvert.Type.RENT) {
                                "rent"
                            } else {
                                "sell"
                            }
                        )
                        put("category", analyticsAdvert.getCategoryPath())
                    })
                    put("telephone", telephone)
                })
                // The search block is added only when searchId is non-null and non-empty, so both
                // null and "" omit it.
                if (!searchId.isNullOrEmpty()) {
                    put("search", parameters {
                        put("@id", searchId)
                        put("source", "MainSearch")
                        put("rank", analyticsAdvert.rank)
                        put("total_rank", analyticsAdvert.totalRank)
                        put("block_name", analyticsAdvert.listingAdsBlockName)
                        put("page", analyticsAdvert.page)
                    })
                }
                // The page block is keyed by the page's own eventName, so the key comes from the
                // phone source through getRudderPage.
                getRudderPage(phoneSource).let { rudderPage ->
                    put(rudderPage.eventName, rudderPage.parameters)
                }
                put("element", parameters {
                    put("position", getPhoneSourceLabel(phoneSource))
                })
                // The map and origin blocks are optional and are left out when their constructor
                // values are null.
                rudderMap?.let { rudderMap ->
                    put(rudderMap.typeName, rudderMap.parameters)
                }
                rudderOrigin?.let { rudderOrigin ->
                    put(rudderOrigin.key, rudderOrigin.parameters)
                }
                // The advert summary is added last, under its target key, and overwrites an entry
                // put earlier under the same key.
                analyticsAdvert.toAdvertSummary().let { put(it.target, it.parameters) }
            }
        }

    /**
     * Maps each source to a position label, for example IN_LIST to "UnderParameterBlock" and
     * RE_LISTING to "listing_top".
     */
    fun getPhoneSourceLabel(phoneSource: PhoneFeatureApi.PhoneSource): String {
        return when(phoneSource) {
            PhoneFeatureApi.PhoneSource.UNDER_HEADER -> "UnderHeader"
            PhoneFeatureApi.PhoneSource.IN_LIST -> "UnderParameterBlock"
            PhoneFeatureApi.PhoneSource.FOOTER -> "FixedFooter"
            PhoneFeatureApi.PhoneSource.LISTING -> "Listing"
            PhoneFeatureApi.PhoneSource.GALLERY -> "Photo"
            PhoneFeatureApi.PhoneSource.RE_LISTING -> "listing_top"
        }
    }

    /**
     * UNDER_HEADER, FOOTER and IN_LIST share the ADVIEW name and type. GALLERY uses the
     * ADVIEW_PHOTO name with the ADVIEW type, and RE_LISTING uses RE_MAP with MAP.
     */
    fun getRudderPage(phoneSource: PhoneFeatureApi.PhoneSource): RudderPage {
        return when (phoneSource) {
            PhoneFeatureApi.PhoneSource.UNDER_HEADER -> {
                RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW)
            }
            PhoneFeatureApi.PhoneSource.RE_LISTING -> {
                RudderPage(RudderPage.Name.RE_MAP, RudderPage.Type.MAP)
            }
            PhoneFeatureApi.PhoneSource.LISTING -> {
                RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING)
            }
            PhoneFeatureApi.PhoneSource.GALLERY -> {
                RudderPage(RudderPage.Name.ADVIEW_PHOTO, RudderPage.Type.ADVIEW)
            }
            PhoneFeatureApi.PhoneSource.FOOTER -> {
                RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW)
            }
            PhoneFeatureApi.PhoneSource.IN_LIST -> {
                RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW)
            }
        }
    }
}
