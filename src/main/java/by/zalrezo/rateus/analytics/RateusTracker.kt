/*
 * Reports two events of the rate-app form to PulseAnalyticsAndroid as raw event and object maps:
 * one when the form is shown and one when a rating is sent. Each call is silently skipped while
 * that analytics client is not initialized.
 */
package by.zalrezo.rateus.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

internal object RateusTracker: Tracker {
    fun logShow() {
        if (PulseAnalyticsAndroid.isInitialized()) {
            val pulseEvent =
                mapOf("name" to "App Rating Form Viewed", "@type" to "View")
            val pulseObject = mapOf("@id" to "sdrn:kufarby:form:app-rating", "@type" to "Form", "action" to "Rate app")
            PulseAnalyticsAndroid.logRawEvent(pulseEvent, pulseObject)
        }
    }

    fun logSend(rating: Int) {
        if (PulseAnalyticsAndroid.isInitialized()) {
            val pulseEvent =
                mapOf("@type" to "Send")
            val pulseObject = mapOf(
                "@id" to "sdrn:kufarby:rating:app-rating",
                "@type" to "Rating",
                "ratingResult" to mapOf(
                    "@id" to "sdrn:kufarby:rating:app-rating",
                    "@type" to "RatingResult",
                    "result" to "[${rating}]"
                )
            )
            PulseAnalyticsAndroid.logRawEvent(pulseEvent, pulseObject)
        }
    }
}
