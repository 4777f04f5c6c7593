/*
 * Sends a Pulse click event when a bottom tab-bar item is selected. trackButtonMenuClick maps the
 * menu id to an event name, page name and element id, then builds a JsonObject with nested object
 * and page parts and passes it to PulseAnalytics as a raw event. Ids it does not know send
 * nothing.
 */
package by.zalrezo.main.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.main.R
import by.zalrezo.re.core.di.PerFeature

import com.google.gson.JsonObject

import javax.inject.Inject

@PerFeature
class MainTracker @Inject constructor(private val pulseAnalytics: PulseAnalytics) : Tracker {

    fun trackButtonMenuClick(menuId: Int) {
        // Each known menu id yields (event name, page name, element sdrn id), and every branch
        // uses the same page name; any other id gives null.
        val pair = when (menuId) {
            R.id.menu_listing -> Triple(
                "Listing Tab Bar\u00a0Click",
                "my-account-tab-bar",
                "sdrn:kufarby:account:tabbar:element:listing"
            )
            R.id.menu_favorites -> Triple(
                "Favorites Tab Bar\u00a0Click",
                "my-account-tab-bar",
                "sdrn:kufarby:account:tabbar:element:favorites"
            )
            R.id.menu_add -> Triple(
                "Creating Ad Tab Bar\u00a0Click",
                "my-account-tab-bar",
                "sdrn:kufarby:account:tabbar:element:creatingad"
            )
            R.id.menu_messages -> Triple(
                "Messages Tab Bar\u00a0Click",
                "my-account-tab-bar",
                "sdrn:kufarby:account:tabbar:element:messages"
            )
            R.id.menu_profile -> Triple(
                "Profile Tab Bar Click",
                "my-account-tab-bar",
                "sdrn:kufarby:account:tabbar:element:profile"
            )
            else -> null
        }

        // The Triple is destructured in order. A null from an unmatched id skips the whole event,
        // so a new tab id needs its own branch above before it is tracked.
        pair?.let { (eventName, pageName, id) ->

            val object_ = JsonObject()
            object_.addProperty("@type", "UIElement")
            object_.addProperty("@id", id)

            val context = JsonObject()
            context.addProperty("pageType", "my-account")
            context.addProperty("pageName", pageName)

            // For R.id.menu_favorites the result is a Click named "Favorites Tab Bar Click" whose
            // object @id ends in favorites and whose page is my-account / my-account-tab-bar.
            val event = JsonObject()
            event.addProperty("@type", "Click")
            event.addProperty("name", eventName)
            event.add("object", object_)
            event.add("page", context)

            pulseAnalytics.logRawEvent(event)
        }

    }
}
