package app.analytics14

import app.analytics12.EventTracker

/**
 * Analytics implementation for phone number verification flow.
 * Uses Pulse event tracker for verification events.
 */
class PhoneVerificationAnalytics(val pulse: EventTracker) : VerificationListener {
    /**
     * Only the page view is logged, with no conversion label; every other event keeps the empty
     * default.
     */
    override fun onVerificationPageViewed() {
        pulse.logPageViewEvent(pageName = "my-account-phone-verification-validation")
    }
}
