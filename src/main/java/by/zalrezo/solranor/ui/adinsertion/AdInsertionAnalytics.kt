/*
 * Reports a click on a new-parameter offer to the analytics tracker, passing the category and the
 * possibly null offer straight into the event.
 */
package by.zalrezo.solranor.ui.adinsertion

import ad.insertion.analytics.SendNewParameterOfferClickEvent
import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel

class AdInsertionAnalytics(private val tracker: AnalyticsTracker) : BaseViewModel() {

    fun sendCategoryOfferEvent(category: String, offer: String?) {
        tracker.track(
            SendNewParameterOfferClickEvent(
                category,
                offer
            )
        )
    }

}
