/*
 * Reports two screens of the limit-package flow to Pulse analytics, each as a page-view event with
 * a fixed page name.
 */
package by.zalrezo.feature.vas.limits.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

class VasLimitsTracker : Tracker {

    fun logUserPackagesLoaded() {
        PulseAnalyticsAndroid.logPageViewEvent("account ->limit_packages")
    }

    fun logPackagePurchasePageLoaded() {
        PulseAnalyticsAndroid.logPageViewEvent("payments::limit_packages")
    }
}
