/*
 * Models the shop screen's tabs as a sealed set and builds the ordered list shown for one shop.
 * The listing tab always comes first, with a title picked by context, and Reviews and then About
 * follow only when their flags are set.
 */
package app.shop.compose

import androidx.annotation.StringRes
import by.zalrezo.resources.R
import tg.TabItem

sealed class ShopTab(@StringRes titleRes: Int) : TabItem(titleRes) {

    /**
     * Listing carries its title as data because its title varies, unlike the two fixed-title
     * objects.
     */
    data class Listing(@StringRes val titleResId: Int) : ShopTab(titleResId)

    data object Reviews : ShopTab(R.string.up_shop_reviews)

    data object About : ShopTab(R.string.up_tab_about_magazine)

    companion object {

        fun buildTabs(
            showReviewsTab: Boolean,
            isCompany: Boolean,
            isFromTravelingAdView: Boolean
        ): List<ShopTab> {
            val titleRes = if (isFromTravelingAdView) {
                R.string.up_tab_listing_travaling
            } else {
                R.string.up_tab_listing
            }
            // Example: showReviewsTab=false and isCompany=true give [Listing, About], so About
            // sits at index 1.
            return mutableListOf<ShopTab>(Listing(titleRes)).apply {
                if (showReviewsTab) {
                    add(Reviews)
                }
                if (isCompany) {
                    add(About)
                }
            }
        }

    }
}
