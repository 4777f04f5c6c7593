/*
 * Reports registration code verification events to Pulse under the "my-account-registration" page:
 * the page view, the confirm and new-code taps, and the close tap. The wrong-code, try-later, back
 * and secondary callbacks keep the interface's empty defaults.
 */
package app.analytics14

import app.analytics12.EventTracker

/**
 * Analytics implementation for registration code flow.
 * Uses Pulse event tracker for verification events.
 */
class RegistrationCodeAnalytics(val pulse: EventTracker) : VerificationListener {
    override fun onVerificationPageViewed() {
        pulse.logPageViewEvent(
            pageName = "my-account-registration",
            eventName = "Registration Code Verification Page View"
        )
    }

    override fun onConfirmClick() {
        pulse.logUIClick(
            pageName = "my-account-registration",
            eventName = "Registration Code Verification Confirm Click"
        )
    }

    override fun onNewCodeClick() {
        pulse.logUIClick(
            pageName = "my-account-registration",
            eventName = "Registration Code Verification New Code Click"
        )
    }

    /**
     * Unlike the other two taps, this one is logged through logPageViewEvent rather than
     * logUIClick.
     */
    override fun onCloseClick() {
        pulse.logPageViewEvent(
            pageName = "my-account-registration",
            eventName = "Registration Phone Verification Close Click"
        )
    }
}
