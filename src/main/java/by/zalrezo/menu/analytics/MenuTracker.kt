/*
 * Sends analytics events for the account menu to PulseAnalytics as raw JSON objects. Item clicks
 * are first mapped to a TrackModel of event name, page and element ids, then serialized into a
 * Click event with "object" and "page" sections. Promo blocks skip the model and report Show or
 * Click events, keyed by their position and id. Items without a mapping log nothing.
 */
package by.zalrezo.menu.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.menu.R
import by.zalrezo.menu.ui.data.MenuItem
import by.zalrezo.menu.ui.data.PromoItem
import by.zalrezo.re.core.di.PerFeature
import com.google.gson.JsonObject
import javax.inject.Inject

@PerFeature
class MenuTracker @Inject constructor(
    private val pulseAnalytics: PulseAnalytics
) : Tracker {

    /**
     * The menu item decides whether an event is sent; a null model means the click is not tracked.
     */
    fun trackItemClick(menuItem: MenuItem) {
        val trackModel = when (menuItem) {
            is MenuItem.Profile -> TrackModel(
                eventName = "Profile Menu Bar Click",
                pageType = "my-account",
                pageName = "my-account-menu-bar",
                sdrnType = "menubar",
                sdrnId = "profile"
            )
            is MenuItem.Option -> {
                // Option items are matched by their resource id; ids not listed here, such as
                // options added later, produce null and no event until a branch is added.
                when (menuItem.id) {
                    R.id.menu_wallet -> TrackModel(
                        eventName = "Wallet Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "wallet"
                    )
                    R.id.menu_my_ads -> TrackModel(
                        eventName = "User Ads Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "userads"
                    )
                    R.id.menu_my_orders -> TrackModel(
                        eventName = "Orders Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "orders"
                    )
                    R.id.menu_news -> TrackModel(
                        eventName = "Notification Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "notification"
                    )
                    R.id.menu_bundles -> TrackModel(
                        eventName = "Ad Packages Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "adpackages"
                    )
                    R.id.menu_settings -> TrackModel(
                        eventName = "Settings Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "settings"
                    )
                    R.id.menu_help -> TrackModel(
                        eventName = "Support Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "support"
                    )
                    R.id.menu_rules -> TrackModel(
                        eventName = "Rules Menu Bar\u00a0Click",
                        pageType = "my-account",
                        pageName = "my-account-menu-bar",
                        sdrnType = "menubar",
                        sdrnId = "rules"
                    )
                    else -> null
                }
            }
            // The login header and promo blocks send no event.
            else -> null
        }
        // The lambda destructures TrackModel by declaration order, so reordering its properties
        // would silently swap the values written below.
        trackModel?.let { (eventName, pageType, pageName, sdrnType, sdrnId) ->
            JsonObject().apply {
                addProperty("@type", "Click")
                addProperty("name", eventName)
                val element = JsonObject().apply {
                    addProperty("@type", "UIElement")
                    // The element id joins the SDRN type and id; for the wallet option it ends
                    // with ":menubar:element:wallet".
                    addProperty("@id", "sdrn:kufarby:account:$sdrnType:element:$sdrnId")
                }
                add(
                    "object",
                    element
                )
                val page = JsonObject().apply {
                    addProperty("pageType", pageType)
                    addProperty("pageName", pageName)
                }
                add(
                    "page",
                    page
                )
                // The whole object, with its nested "object" and "page" sections, is passed as one
                // raw event.
                pulseAnalytics.logRawEvent(this)
            }
        }
    }

    fun trackPromoShow(promoItem: PromoItem.Block) {
        trackPromoEvent(promoItem, "Show")
    }

    fun trackPromoClick(promoItem: PromoItem.Block) {
        trackPromoEvent(promoItem, "Click")
    }

    private fun trackPromoEvent(promoItem: PromoItem.Block, action: String) {
        JsonObject().apply {
            addProperty("@type", action)
            val element = JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("position", promoItem.position)
                addProperty("elementType", "Promo_block_profile")
                // The promo id fills both the url field and the tail of the element @id.
                addProperty("url", promoItem.id)
                addProperty("@id", "sdrn:kufarby:content:promo_block_profile:element:${promoItem.id}")
            }
            add(
                "object",
                element
            )
            pulseAnalytics.logRawEvent(this)
        }
    }

    /**
     * Property order here sets the order of the destructuring components used by trackItemClick.
     */
    private data class TrackModel(
        val eventName: String,
        val pageType: String,
        val pageName: String,
        val sdrnType: String,
        val sdrnId: String
    )
}
