/*
 * Sends settings-screen analytics to the injected EventTracker as page-view events.
 */
package settings.analytics

import app.analytics12.EventTracker

class SettingsAnalyticsTracker(private val pulseAnalytics: EventTracker) {

    fun trackAccountSettingsClick() {
        pulseAnalytics.logPageViewEvent("my-account-settings-zalrezo-oplata")
    }
}
