package tracking

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

/**
 * Analytics of the SMS payment screens: the page view of the mobile operator list, under the page
 * name the older operator screen (MMobileOperatorFragment) logs.
 */
open class PaymentsTracker : Tracker {

    fun trackScreenView() {
        PulseAnalyticsAndroid.logPageViewEvent("payment-sms")
    }
}
