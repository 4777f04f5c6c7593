/*
 * Describes the page view of a ratings listing as a PageViewEvent, deriving its name, object and
 * page from where the user came from. The constructor hands the source to three companion mappers
 * before the superclass is built. The event therefore carries nothing beyond the source, ad id and
 * shop user type, which as data-class properties also define its equality.
 */
package ratings.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.api.RatingsFeatureApi.ListingSource

data class OnListingViewEvent(
        val source: ListingSource,
        val adId: Long?,
        val shopUserType: String?
) : PageViewEvent(
        eventName(source),
        RudderObject(
                type = RudderObject.Type.PAGE,
                adId = adId,
                source = sourceName(source),
                shopUserType = shopUserType
        ),
        RudderPage(
                pageName(source),
                RudderPage.Type.RATINGS
        )
) {
    private companion object {
        /**
         * Only the four AD_VIEW_AD_* entry points count as the ad-specific listing. Plain AD_VIEW
         * and any constant added later fall to the else branch, so SHOP, for example, yields
         * "Rating Listing Page Viewed". pageName below follows the same split, so the two should
         * change together.
         */
        fun eventName(listingSource: ListingSource): String {
            return when (listingSource) {
                ListingSource.AD_VIEW_AD_MIDDLE_WIDGET,
                ListingSource.AD_VIEW_AD_UPPER_WIDGET,
                ListingSource.AD_VIEW_AD_SHOW_ALL_RATINGS,
                ListingSource.AD_VIEW_AD_READ_FULL_FEEDBACK -> "Ad Rating Listing Page Viewed"
                else -> "Rating Listing Page Viewed"
            }
        }

        fun pageName(listingSource: ListingSource): RudderPage.Name {
            return when (listingSource) {
                ListingSource.AD_VIEW_AD_MIDDLE_WIDGET,
                ListingSource.AD_VIEW_AD_UPPER_WIDGET,
                ListingSource.AD_VIEW_AD_SHOW_ALL_RATINGS,
                ListingSource.AD_VIEW_AD_READ_FULL_FEEDBACK -> RudderPage.Name.AD_RATINGS_LISTING
                else -> RudderPage.Name.RATINGS_LISTING
            }
        }

        /**
         * Unlike the two mappers above, this when has no else, so every ListingSource needs its
         * own string and a new constant fails to compile until one is added here.
         */
        fun sourceName(listingSource: ListingSource): String {
            return when (listingSource) {
                ListingSource.AD_VIEW_AD_MIDDLE_WIDGET -> "middle-widget"
                ListingSource.AD_VIEW_AD_UPPER_WIDGET -> "upper-widget"
                ListingSource.AD_VIEW_AD_SHOW_ALL_RATINGS -> "show-all-ratings"
                ListingSource.AD_VIEW_AD_READ_FULL_FEEDBACK -> "read-full-feedback"
                ListingSource.AD_VIEW -> "ad-view"
                ListingSource.SHOP -> "shop"
                ListingSource.SHOP_TAB -> "shop_tab"
                ListingSource.PROFILE_MENU -> "profile-menu"
                ListingSource.UNDEFINED -> "undefined"
                ListingSource.DEEPLINK -> "deeplink"
                ListingSource.FEEDBACK_INPUT -> "feedback_input"
            }
        }
    }
}
