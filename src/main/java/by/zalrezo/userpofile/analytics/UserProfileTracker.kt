/*
 * Sends follow and unfollow clicks on a user shop as UI-click events with fixed ids and labels;
 * the methods are open so subclasses can override them.
 */
package by.zalrezo.userpofile.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

open class UserProfileTracker : Tracker {
  open fun logFollow() = PulseAnalyticsAndroid.logUIClick("my-account-follow-user-shop", "Follow User Shop Click")

  open fun logUnfollow() = PulseAnalyticsAndroid
      .logUIClick("my-account-follow-user-shop-unsubscribe", "Follow User Shop Unsubscribe Click")
}
