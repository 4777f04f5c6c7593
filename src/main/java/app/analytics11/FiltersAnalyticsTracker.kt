/*
 * Sends filter-screen analytics over three channels: hand-built JSON click and page-view events
 * through the Pulse tracker, named Firebase events, and a typed event through the general tracker.
 * Each method builds its payload and sends it at once, and no state is kept between calls, so the
 * methods can be called in any order.
 */
package app.analytics11

import analytics.AnalyticsTracker
import com.google.gson.JsonObject
import analytics.firebase.AnalyticsLogger
import analytics.firebase.FirebaseAnalyticsImpl
import app.navigation.FilterConfig
import app.analytics12.EventTracker

class FiltersAnalyticsTracker(
    private val pulseAnalytics: EventTracker,
    private val firebaseAnalytics: AnalyticsLogger,
    private val tracker: AnalyticsTracker,
) {

    fun trackBookingCategoryClick() {
        // Each click payload nests a UIElement object under "object", and the three click methods
        // differ only in name and @id.
        val params = JsonObject().apply {
            addProperty("name", "Booking category click")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:content:listing:element:booking_category")
                addProperty("position", "Listing")
                addProperty("elementType", "Button")
            })
        }
        pulseAnalytics.logCustomEvent(params)
    }

    fun trackSearchBarClose() {
        val params = JsonObject().apply {
            addProperty("name", "Filters Search Bar Close")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:page:listing-filters:element:search_bar_close")
                addProperty("position", "Listing")
                addProperty("elementType", "Button")
            })
        }
        pulseAnalytics.logCustomEvent(params)
    }

    fun trackSearchBarOpen() {
        val params = JsonObject().apply {
            addProperty("name", "Filters Search Bar Open")
            addProperty("@type", "Click")
            add("object", JsonObject().apply {
                addProperty("@type", "UIElement")
                addProperty("@id", "sdrn:kufarby:page:listing-filters:element:search_bar_open")
                addProperty("position", "Listing")
                addProperty("elementType", "Button")
            })
        }
        pulseAnalytics.logCustomEvent(params)
    }

    fun trackFiltersOpened() {
        // The page name matches the "listing-filters" segment of the search bar element ids.
        pulseAnalytics.logPageViewEvent("listing-filters")
    }

    /**
     * A null paramName is sent as "unknown", and a null value becomes the string "null" through
     * toString.
     */
    fun trackFilterField(paramName: String?, value: Any?) {
        // Goes through FirebaseAnalyticsImpl rather than the injected logger, so this
        // call ignores the constructor's firebaseAnalytics.
        FirebaseAnalyticsImpl.logEvent("ka_filters_field",
            mapOf(
                "ka_filters_field_param" to (paramName ?: "unknown"),
                "ka_filters_field_param_value" to value.toString()
            )
        )
    }

    fun trackTitleOnly(isChecked: Boolean) {
        // This also bypasses the injected logger, and it sends the flag as a Boolean rather than
        // as a string.
        FirebaseAnalyticsImpl.logEvent("ka_filters_titleonly", mapOf(
            "checked" to isChecked
        ))
    }

    fun trackSaveSearch() {
        // This and the reset event go through the injected logger with no parameters.
        firebaseAnalytics.logEvent("ka_filters_savesearch")
    }

    fun trackResetFilters() {
        firebaseAnalytics.logEvent("ka_filters_reset")
    }

    fun trackFilterSubmit(filterType: FilterConfig.FilterType) {
        // Only BlackSearchType submissions are reported, and every other filter type sends
        // nothing.
        when (filterType) {
            is FilterConfig.FilterType.BlackSearchType -> {
                // One submit is recorded twice, as a FiltersSubmitEvent through the general
                // tracker and as a Firebase event.
                tracker.track(FiltersSubmitEvent())

                firebaseAnalytics.logEvent("ka_filters_submit")
            }
            else -> {}
        }
    }
}
