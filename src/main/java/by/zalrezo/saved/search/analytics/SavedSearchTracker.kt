/*
 * Records a page view for the saved searches screen through both imported analytics wrappers.
 */
package by.zalrezo.saved.search.analytics

import android.app.Activity
import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.re.core.di.PerFeature
import javax.inject.Inject

@PerFeature
class SavedSearchTracker @Inject constructor() : Tracker {

    /**
     * Both calls are static and the tracker keeps no state. The activity is used only to set the
     * Firebase screen.
     */
    fun logPageView(activity: Activity) {
        PulseAnalyticsAndroid.logPageViewEvent("my-account-saved-searches")
        FirebaseAnalyticsAndroid.setScreen(activity, "ka_screen_favorite_searches")
    }
}
