/*
 * Sends favorites-tab click events through an EventTracker. trackSavedAdFollow builds a whole
 * Click event by hand from a fixed UI element, the page and the advert, which is converted using
 * the tracker's siteId. The other two methods pass only a page name and an event name to
 * logUIClick.
 */
package analytics9

import app.analytics12.EventTracker
import app.analytics12.PulseEventTracker
import app.analytics7.toClassifiedAd
import by.zalrezo.analytics.entity.AnalyticsAdvert
import com.google.gson.JsonObject

class FavoritesSubscriptionsTracker(private val pulseAnalytics: EventTracker) {

  fun trackSavedAdFollow(analyticsAdvert: AnalyticsAdvert, index: Int) {
    // The index is zero-based, so index 0 gives "my-account-follow-user-saved-ad1" and "Follow
    // User Saved Ad1 Click".
    val pageName = "my-account-follow-user-saved-ad${index + 1}"
    val eventName = "Follow User Saved Ad${index + 1} Click"

    val objectParam = mapOf(
      "@type" to "UIElement",
      "@id" to "sdrn:kufarby:account:tabbar:favorites:element:favorite_seller_ad",
      "position" to "Tabbar",
      "elementType" to "Ad"
    )

    val pageParam = JsonObject().apply {
      addProperty("pageName", pageName)
      addProperty("pageType", "my_account")
    }

    val target = analyticsAdvert.toClassifiedAd(pulseAnalytics.siteId)

    val pulseEvent = JsonObject().apply {
      addProperty("@type", "Click")
      addProperty("name", eventName)
      add("object", PulseEventTracker.toJsonTree(objectParam))
      add("page", pageParam)
      add("target", PulseEventTracker.toJsonTree(target))
    }

    pulseAnalytics.logCustomEvent(pulseEvent)
  }

  fun trackSavedShopListClick() {
    pulseAnalytics.logUIClick("my-account-follow-user-saved-shop-list", "Follow User Saved Shop List Click")
  }

  fun trackUnsubscribeClick() {
    pulseAnalytics.logUIClick("my-account-follow-user-saved-unsubscribe", "Follow User Saved Unsubscribe Click")
  }
}
