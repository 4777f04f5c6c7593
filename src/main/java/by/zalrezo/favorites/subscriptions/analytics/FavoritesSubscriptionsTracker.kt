/*
 * Wraps Pulse analytics for the saved-subscriptions screen. Each method sends one fixed event id
 * and display name through PulseAnalyticsAndroid's static calls, either as a UI click or as a page
 * view. The class holds no state, so any instance reports the same way.
 */
package by.zalrezo.favorites.subscriptions.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

open class FavoritesSubscriptionsTracker : Tracker {

    open fun logUnfollowClickEvent() = PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-unsubscribe", "Follow User Saved Unsubscribe Click")

    open fun logFollowClickEvent() = PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-subscribe", "Follow User Saved Subscribe Click")

    open fun logShopClickEvent() = PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-shop", "Follow User Saved Shop Click")

    open fun logFavoritesSubscriptions() = PulseAnalyticsAndroid.logPageViewEvent("my-account-follow-user-saved", "Follow User Saved Page Viewed")

    open fun logProfileClickFromAdsList() = PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-shop-list", "Follow User Saved Shop List Click")

    /**
     * Only the first five list positions are reported, with index 0 through 4 mapping to Ad1
     * through Ad5. A click at index 5 or above, or at a negative index, sends nothing.
     */
    open fun logAdvertClickFromAdsList(index: Int) = when (index) {
        0 -> PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-ad1", "Follow User Saved Ad1 Click")
        1 -> PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-ad2", "Follow User Saved Ad2 Click")
        2 -> PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-ad3", "Follow User Saved Ad3 Click")
        3 -> PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-ad4", "Follow User Saved Ad4 Click")
        4 -> PulseAnalyticsAndroid.logUIClick("my-account-follow-user-saved-ad5", "Follow User Saved Ad5 Click")
        else -> {}
    }
}
