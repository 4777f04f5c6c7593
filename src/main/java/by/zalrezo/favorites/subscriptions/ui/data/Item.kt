/*
 * Lists the row kinds a subscriptions list can hold as one closed type, so code that handles an
 * Item with a when expression can cover each of its four cases.
 */
package by.zalrezo.favorites.subscriptions.ui.data

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.usercard.design.data.UserInfo as UserCardDesignData

sealed class Item {
  data class FollowingsCount(val count: Int) : Item()
  data class Divider(val id: Long) : Item()
  data class UserInfo(val designData: UserCardDesignData) : Item()
  data class Adverts(
    val userId: Long,
    val ads: List<ListingAdvert>,
    val analyticsAds: List<AnalyticsAdvert>,
    val shouldShowProfileAction: Boolean
  ) : Item()
}
