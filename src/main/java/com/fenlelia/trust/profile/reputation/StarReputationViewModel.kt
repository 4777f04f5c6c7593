/*
 * Converts a loaded profile, or a loading placeholder, into the values the star view displays:
 * rating, formatted count and whether the view should show.
 */
package com.fenlelia.trust.profile.reputation

import com.fenlelia.trust.profile.group.UserProfile

class StarReputationViewModel(
    val normalizedRating: Float? = null,
    numberOfReviews: Int? = null,
    val loading: Boolean = false
) {
    /**
     * For example, a count of 12 becomes "(12)".
     */
    val numberOfReviewsFormatted = "(${numberOfReviews})"

    /**
     * If loading, the view is visible. Once loaded, 5 reviews gives true, while 0 or null gives
     * false.
     */
    val viewVisible = loading || (!loading && numberOfReviews != null && numberOfReviews > 0)

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromDataModel(userProfile: UserProfile) = StarReputationViewModel(
            normalizedRating = userProfile.reputation?.feedback?.overallScore,
            numberOfReviews = userProfile.reputation?.feedback?.receivedCount
        )
    }
}
