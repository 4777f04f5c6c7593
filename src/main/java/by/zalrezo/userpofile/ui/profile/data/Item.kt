/*
 * Sealed profile list entries: an advert carrying display and analytics data, and user info whose
 * display data can be reassigned.
 */
package by.zalrezo.userpofile.ui.profile.data

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.usercard.design.data.UserInfo as UserCardUserInfo

sealed class Item {
    data class Advert(
        val designData: ListingAdvert,
        val analyticsData: AnalyticsAdvert
    ) : Item()

    data class UserInfo(var designData: UserCardUserInfo) : Item()
}
