package phoneverification.tracking

import app.analytics12.EventTracker

/**
 * Tracker for the phone verification offered right after registration. All events use the
 * "my-account-registration" screen name.
 */
class ActivationFeedbackTracker(private val pulse: EventTracker) : FeedbackTracker {
    override fun trackScreenOpened() {
        pulse.logPageViewEvent(
            pageName = "my-account-registration",
            eventName = "Registration Phone Verification Page View"
        )
    }

    override fun trackSkip() {
        pulse.logUIClick(
            pageName = "my-account-registration",
            eventName = "Registration Phone Verification Skip Click"
        )
    }

    override fun trackValidatePhone() {
        pulse.logUIClick(
            pageName = "my-account-registration",
            eventName = "Registration Phone Verification Confirm Click"
        )
    }

    /**
     * Logged as a page view, not a UI click, as RegistrationCodeAnalytics does for the same label.
     */
    override fun trackClose() {
        pulse.logPageViewEvent(
            pageName = "my-account-registration",
            eventName = "Registration Phone Verification Close Click"
        )
    }
}
