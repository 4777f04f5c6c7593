/*
 * Builds the user card widget model from a user response, formatting the ad count and a pluralized
 * new-ads line.
 */
package user.card

import app.resources.StringProvider
import user.UserWidgetSubscriptionInfo
import by.zalrezo.resources.R
import by.zalrezo.subscriptions.backend.model.UserResponse

class UserCardMapper(
    private val resourcesProvider: StringProvider,
) {

    fun mapUser(userResponse: UserResponse) = userResponse.run {
        val adsCount = adCount
        // A missing new-ads count is treated as zero, which gives an empty newAds string below.
        val newAdsCount = newAds ?: 0

        val adsCountInfo =
            resourcesProvider.getFormattedString(R.string.uscard_adverts_count, adsCount)
        val newAdsCountInfo = if (newAdsCount > 0) {
            resourcesProvider.getQuantityString(
                R.plurals.uscard_new_ads_count,
                newAdsCount,
                newAdsCount
            )
        } else {
            ""
        }
        // A null avatar URL becomes an empty string.
        UserWidgetSubscriptionInfo(
            id = id,
            name = name,
            avatar = avatarUrl ?: "",
            ads = adsCountInfo,
            newAds = newAdsCountInfo,
            isCompany = isCompanyAd
        )
    }

}
