package phoneverification.tracking

import app.analytics12.EventTracker
import by.zalrezo.analytics.pulse.PulseConstants

/**
 * Tracker for verifications opened from anywhere else: only the start and success page views.
 */
class DefaultFeedbackTracker(private val pulse: EventTracker) : FeedbackTracker {
    override fun trackScreenOpened() {
        pulse.logPageViewEvent(pageName = PulseConstants.Name.PHONE_VERIFICATION_START)
    }

    override fun trackShown() {
        pulse.logPageViewEvent(pageName = PulseConstants.Name.PHONE_VERIFICATION_SUCCESS)
    }
}
