/*
 * Maps each MFA verification callback to a Pulse event under the "my-account-security" page: page
 * views go through logPageViewEvent and button taps through logUIClick. The back, close and
 * secondary callbacks are not overridden, so they keep the interface's empty defaults and send
 * nothing.
 */
package app.analytics14

import app.analytics12.EventTracker

/**
 * Analytics implementation for multi-factor authentication (MFA) flow.
 * Uses Pulse event tracker for verification events.
 */
class MfaAnalytics(val pulse: EventTracker) : VerificationListener {
    override fun onVerificationPageViewed() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Enter Code Page Viewed"
        )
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

    override fun onConfirmClick() {
        pulse.logUIClick(
            pageName = "my-account-security",
            eventName = "MFA Enter Code Button"
        )
    }

    override fun onNewCodeClick() {
        pulse.logUIClick(
            pageName = "my-account-security",
            eventName = "MFA Get New Code Button"
        )
    }

    /**
     * This event name differs from the one sent by onTryLaterPageViewed, so the two try-later
     * pages can be told apart in reports.
     */
    override fun onWrongCodeTryLaterViewed() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Wrong Code Try Later Page Viewed"
        )
    }
}
