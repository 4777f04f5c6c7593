/*
 * Measures listing-screen load phases and logs listing click events to two analytics backends.
 * Each start method asks the screen tracker for a PhaseTimer, keeps it in a field and starts it.
 * The matching finish method finishes that timer with a success flag and sets the field to null,
 * so a finish without a prior start, or a repeated finish, does nothing. Only finishFirstPageLoad
 * also closes the screen tracker itself. logFilterClick sends a Firebase event chosen by source
 * and always sends one Pulse click event built as JSON.
 */
package analytics.tracking

import com.google.gson.JsonObject
import analytics.firebase.AnalyticsLogger
import app.analytics.PhaseTimer
import app.analytics.ScreenLoadTracker
import app.analytics12.EventTracker
import app.analytics12.PulseEventTracker

open class ListingTracker(
    private val pulseAnalytics: EventTracker,
    private val firebaseAnalytics: AnalyticsLogger,
    private val screenPerformanceTracker: ScreenLoadTracker
) {

    /**
     * Each timer field is null until its start method runs and null again after its finish method.
     */
    private var listingTrace: PhaseTimer? = null
    private var filtersTrace: PhaseTimer? = null
    private var firstPageTrace: PhaseTimer? = null
    private var firstPageAdvertsTrace: PhaseTimer? = null

    fun startListingTrace() {
        listingTrace = screenPerformanceTracker.startInit()
        listingTrace?.start()
    }

    fun finishListingTrace() {
        listingTrace?.finish(true)
        listingTrace = null
    }

    fun startFiltersTrace() {
        filtersTrace = screenPerformanceTracker.startLoad("km_filters")
        filtersTrace?.start()
    }

    fun finishFiltersTrace(isSuccess: Boolean) {
        filtersTrace?.finish(isSuccess)
        filtersTrace = null
    }

    fun startFirstPageTrace() {
        firstPageTrace = screenPerformanceTracker.startDraw("km_first_page_adverts")
        firstPageTrace?.start()
    }

    /**
     * Unlike the other finish methods, this also finishes the whole screen tracker with the same
     * flag, even when no first-page timer was started.
     */
    fun finishFirstPageLoad(isSucess: Boolean) {
        firstPageTrace?.finish(isSucess)
        firstPageTrace = null
        screenPerformanceTracker.finish(isSucess)
    }

    /**
     * Starts the trace for the first page adverts load phase.
     */
    fun startFirstPageAdvertsTrace() {
        // Uses the same name as the draw phase in startFirstPageTrace, but registers it as a load
        // phase.
        firstPageAdvertsTrace = screenPerformanceTracker.startLoad("km_first_page_adverts")
        firstPageAdvertsTrace?.start()
    }

    /**
     * Finishes the first page adverts trace.
     *
     * @param isSucess Whether the adverts load was successful
     */
    fun finishFirstPageAdvertsTrace(isSucess: Boolean) {
        firstPageAdvertsTrace?.finish(isSucess)
        firstPageAdvertsTrace = null
    }

    fun cancelTracking() {
        // Only calls startShow on the screen tracker; no stored timer is finished or cleared here.
        screenPerformanceTracker.startShow()
    }

    fun logAddButtonClick() {
        firebaseAnalytics.logEvent("ka_ai_addbutton")
    }

    fun logFilterClick(source: String) {
        // Only "search" and "menu" log a Firebase event; any other source logs nothing to
        // Firebase, but the Pulse event below is still sent.
        when(source) {
            "search" -> {
                firebaseAnalytics.logEvent("ka_filters_loupe_icon")
            }
            "menu" -> {
                firebaseAnalytics.logEvent("ka_filters_filter_button")
            }
        }

        val uiElement = JsonObject().apply {
            addProperty("@id", "sdrn:exampleapp:content:listing:element:filter")
            addProperty("@type", "UIElement")
            addProperty("position", "Listing")
            addProperty("elementType", "Filter")
            addProperty("name", "Bottom filter button")
        }
        
        val event = JsonObject().apply {
            addProperty("name", "Bottom filter button click")
            addProperty("@type", "Click")
            addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/307.json")
            // The UI element is nested under the event's "object" property after conversion
            // through PulseEventTracker.toJsonTree.
            add("object", PulseEventTracker.toJsonTree(uiElement))
        }
        pulseAnalytics.logCustomEvent(event)
    }

    companion object
}
