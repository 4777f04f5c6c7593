/*
 * Defines the closed set of row kinds a profile list holds: a user's adverts block, a divider, a
 * followings count and subscription info.
 */
package profile.items

import by.zalrezo.adverts.design.data.ListingAdvert as DesignListingAdvert
import user.UserWidgetSubscriptionInfo

sealed class ProfileListItem {

    data class Adverts(
        val userId: String,
        val ads: List<ListingAdvert>,
        val shouldShowProfileAction: Boolean,
    ) : ProfileListItem()

    data class Divider(val id: String) : ProfileListItem()

    data class FollowingsCount(val count: Int) : ProfileListItem()

    /**
     * Not a ProfileListItem itself; it pairs an advert's design data with its analytics data and
     * appears inside Adverts.ads.
     */
    data class ListingAdvert(val design: DesignListingAdvert, val analytics: by.zalrezo.analytics.entity.AnalyticsAdvert)

    data class UserWidgetSubscriptionsInfo(val userWidgetSubscriptionInfo: UserWidgetSubscriptionInfo) : ProfileListItem()
}
