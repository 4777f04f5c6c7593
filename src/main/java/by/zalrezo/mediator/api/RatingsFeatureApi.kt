/*
 * Contract for the ratings feature: one Composable renders ratings inline, and each other method
 * builds an Intent for a feedback, gallery or ratings screen. Callers say where they came from
 * with ListingSource or FeedbackGallerySource. They choose a tab of the my-reviews screen with
 * RatingsTab, which maps to and from an Int code.
 */
package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable

interface RatingsFeatureApi {
    @Composable
    fun showRatings(
        userId: String,
        advertId: Long?,
        source: ListingSource,
        isProfessional: Boolean,
        conversationId: String?
    )

    fun adFeedbacks(context: Context, adId: Long): Intent
    fun feedbackDetails(context: Context, feedbackId: String): Intent

    fun gallery(
        context: Context,
        photos: List<String>,
        selected: Int,
        source: FeedbackGallerySource
    ): Intent

    fun userFeedbacks(context: Context, userId: String, source: ListingSource): Intent

    fun adRatings(
        context: Context,
        adId: Long
    ): Intent

    fun conversationFeedback(
        context: Context,
        adId: Long,
        userId: String,
        conversationId: String
    ): Intent

    fun feedbackListingForAd(
        context: Context,
        userId: String,
        adId: Long,
        source: ListingSource,
        isServices: Boolean
    ): Intent

    /**
     * Defaults to the received direction, so callers that pass no tab open ReceivedTab.
     */
    fun feedbacksListingMyReviews(
        context: Context,
        source: ListingSource,
        tab: RatingsTab.ReviewDirection = RatingsTab.ReviewDirection.ReceivedTab
    ): Intent

    enum class ListingSource {
        AD_VIEW_AD_UPPER_WIDGET,
        AD_VIEW_AD_SHOW_ALL_RATINGS,
        AD_VIEW_AD_MIDDLE_WIDGET,
        AD_VIEW_AD_READ_FULL_FEEDBACK,
        AD_VIEW,
        SHOP,
        SHOP_TAB,
        PROFILE_MENU,
        DEEPLINK,
        FEEDBACK_INPUT,
        UNDEFINED;
    }

    enum class FeedbackGallerySource {
        AD_VIEW,
        FEEDBACK_LISTING,
        FEEDBACKS_LISTING,
        AD_FEEDBACK_LISTING,
        AD_FEEDBACKS_LISTING
    }

    /**
     * Closed hierarchy of tabs: ListingTab stands alone, while ReceivedTab and SentTab are grouped
     * under ReviewDirection, the type the my-reviews Intent accepts.
     */
    sealed class RatingsTab {
        data object ListingTab : RatingsTab()
        sealed class ReviewDirection : RatingsTab() {
            data object ReceivedTab : ReviewDirection()
            data object SentTab : ReviewDirection()
        }

        // Inverse of fromOrdinal
        fun toOrdinal(): Int = when (this) {
            // Codes start at 1, not 0, and are unrelated to any enum ordinal;
            // fromOrdinal(toOrdinal()) returns the same object.
            ListingTab -> 1
            ReviewDirection.ReceivedTab -> 2
            ReviewDirection.SentTab -> 3
        }

        companion object {
            /**
             * Any code outside 1..3, such as 0 or 4, throws IllegalArgumentException rather than
             * returning a default tab.
             */
            fun fromOrdinal(ordinal: Int) = when (ordinal) {
                1 -> ListingTab
                2 -> ReviewDirection.ReceivedTab
                3 -> ReviewDirection.SentTab
                else -> throw IllegalArgumentException("No enum constant with ordinal $ordinal")
            }
        }
    }
}
