package phoneverification.tracking

import app.analytics12.EventTracker

/**
 * Tracker for confirming a phone number when it is changed or MFA is switched on. All events use
 * the "my-account-security" screen name, with the MFA labels.
 */
class PhoneConfirmationFeedbackTracker(private val pulse: EventTracker) : FeedbackTracker {
    override fun trackScreenOpened() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Enter Phone Number Page Viewed"
        )
    }

    override fun trackValidatePhone() {
        pulse.logUIClick(
            pageName = "my-account-security",
            eventName = "MFA Get Code Button"
        )
    }

    override fun trackShown() {
        pulse.logPageViewEvent(
            pageName = "my-account-security",
            eventName = "MFA Success Page Viewed"
        )
    }
}
