/*
 * Backs a ViewPager2 with up to three tabs (listing, reviews and about), where the reviews tab
 * exists only when showReviewsTab is true. With it, positions 0, 1 and 2 are listing, reviews and
 * about; without it, 0 is listing and 1 is about. tabTypeAt, createFragment, positionOf and
 * getItemCount all derive from the same flag and aboutPosition, so a change to tab order must
 * touch all four together.
 */
package by.zalrezo.userpofile.ui.shop

import analytics.putAnalyticsData
import androidx.fragment.app.Fragment
import by.zalrezo.userpofile.ui.shop.about.AboutShopFragment
import by.zalrezo.userpofile.ui.shop.listing.ListingShopFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as BaseFragmentAdapter
import ui.shop.reviews.ReviewsShopFragment

class ShopAdapter(
        fragment: Fragment,
        private val userId: String,
        private val searchId: String?,
        private val adCategoryId: String?,
        private val shopUserType: String?,
        private val showReviewsTab: Boolean
) : BaseFragmentAdapter(fragment) {
    /**
     * Positions outside the tab range fall back to LISTING instead of throwing as createFragment
     * does.
     */
    fun tabTypeAt(position: Int): TabType {
        return when {
            position == 0 -> TabType.LISTING
            position == 1 && showReviewsTab -> TabType.REVIEWS
            position == aboutPosition -> TabType.ABOUT
            else -> TabType.LISTING
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when {
            // Only the listing tab receives the search id and ad category, attached as analytics
            // data.
            position == 0 -> ListingShopFragment.newInstance(userId).putAnalyticsData {
                put("SEARCH_UID", searchId)
                put("CATEGORY", adCategoryId)
            }
            position == 1 && showReviewsTab -> ReviewsShopFragment.newInstance(userId, shopUserType)
            position == aboutPosition -> AboutShopFragment.newInstance(userId)
            else -> throw RuntimeException("Position must be in range 0..${if (showReviewsTab) 2 else 1}, but was $position")
        }
    }

    // The about tab is always last; it moves up when the reviews tab is hidden
    val aboutPosition: Int
        get() = if (showReviewsTab) 2 else 1

    /**
     * Must match the highest position createFragment accepts plus one.
     */
    override fun getItemCount(): Int = if (showReviewsTab) 3 else 2

    fun positionOf(tabType: TabType): Int {
        return when (tabType) {
            TabType.LISTING -> 0
            // A hidden reviews tab maps to position 0, the listing tab.
            TabType.REVIEWS -> if (showReviewsTab) 1 else 0
            TabType.ABOUT -> aboutPosition
        }
    }

    companion object {}

    enum class TabType {
        LISTING,
        REVIEWS,
        ABOUT
    }
}
