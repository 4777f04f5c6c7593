package complaints

import analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Analytics of the feedback complaint screen. It holds no tracker of its own: the complaint view
 * model passes the AnalyticsTracker it is given.
 */
class ComplaintAnalytics @Inject constructor() {

    /**
     * The complaint about a feedback was accepted by the backend.
     */
    fun trackComplaintSent(tracker: AnalyticsTracker) {
        tracker.track(ComplaintSentEvent())
    }
}
