/*
 * Sends app-rating tracking events through PulseEventTracker and appends the optional source to
 * each event name.
 */
package app.rating

import app.analytics12.PulseEventTracker

object RateUsAnalytics {
    private const val SOURCE_ID = "app-rating"

    fun trackFormViewed(source: String?) {
        // A null source leaves the base name as it is; for example, the source "settings" gives
        // "App Rating Form Viewed settings".
        val eventName = "App Rating Form Viewed" + if (source == null) "" else " $source"
        // View and send events are logged only while the tracker is enabled, but trackMarketClick
        // calls logUIClick without checking.
        if (PulseEventTracker.isEnabled()) {
            PulseEventTracker.logEvent(mapOf("name" to eventName, "@type" to "View"),
                mapOf("@id" to "sdrn:exampleshop:form:app-rating", "@type" to "Form", "action" to "Rate app"))
        }

    }

    fun trackRatingSent(rating: Int, source: String?) {
        if (PulseEventTracker.isEnabled()) {
            val eventName = "App Rating Form Clicked" + if (source == null) "" else " $source"
            // The payload nests one RatingResult at step 1, and it carries the given rating
            // unchanged.
            PulseEventTracker.logEvent(mapOf("@type" to "Send", "name" to eventName),
                mapOf("@id" to "sdrn:exampleshop:rating:app-rating", "@type" to "Rating",
                    "ratingResult" to arrayOf(mapOf(
                        "@id" to "sdrn:exampleshop:rating:app-rating", "@type" to "RatingResult",
                        "stepNumber" to 1, "result" to rating,
                    )
                    )
                )
            )
        }
    }

    fun trackMarketClick(source: String?) {
        val eventName = "App Rating Market Click" + if (source == null) "" else " $source"
        PulseEventTracker.logUIClick(SOURCE_ID, eventName)
    }
}
