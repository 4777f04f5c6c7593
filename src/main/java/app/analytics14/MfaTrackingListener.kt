/*
 * Splits MFA events between two sinks. The code page view, the confirm tap and the secondary tap
 * go to AnalyticsTracker as event objects. The wrong-code, try-later and new-code events go to
 * Pulse, with the same page and event names that MfaAnalytics uses. The back and close callbacks
 * keep the interface's no-op defaults.
 */
package app.analytics14

import analytics.AnalyticsTracker
import app.analytics12.EventTracker

/**
 * MFA flow listener that sends the code page view, confirm and secondary clicks
 * to the tracker and the other events to Pulse.
 */
class MfaTrackingListener(
    private val pulse: EventTracker,
    private val tracker: AnalyticsTracker
) : VerificationListener {
    override fun onVerificationPageViewed() {
        tracker.track(MfaCodePageViewEvent(true))
    }

    override fun onConfirmClick() {
        tracker.track(MfaCodeConfirmEvent(true))
    }

    /**
     * Of the listeners here, only this one overrides onSecondaryClick; the others inherit the
     * empty default.
     */
    override fun onSecondaryClick() {
        tracker.track(MfaSecondaryClickEvent())
    }

    override fun onWrongCodePageViewed() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Wrong Code Page Viewed"
        )
    }

    override fun onTryLaterPageViewed() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Enter Phone Number Try Later Page Viewed"
        )
    }

    override fun onNewCodeClick() {
        pulse.logUIClick(
            pageName = "my-account-security",
            eventName = "MFA Get New Code Button"
        )
    }

    override fun onWrongCodeTryLaterViewed() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Wrong Code Try Later Page Viewed"
        )
    }
}
