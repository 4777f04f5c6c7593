/*
 * Reports a favorite-adverts page view to two analytics backends.
 */
package by.zalrezo.daldador.analytics

import android.app.Activity

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

class FavoriteAdvertsTracker : Tracker {

    /**
     * Firebase screen naming needs an activity and is skipped when it is null, but the Pulse page
     * view is logged either way.
     */
    fun logPageView(activity: Activity?) {
        activity?.run {
            FirebaseAnalyticsAndroid.setScreen(
                activity = this,
                name = "ka_screen_favorite_adverts"
            )
        }

        PulseAnalyticsAndroid.logPageViewEvent(pageName = "my-account-saved-ads")
    }
}
