/*
 * Carries one user's card data: identity, optional avatar and rating stats, counts, and the follow
 * state that the view holder's follow button reads.
 */
package by.zalrezo.usercard.design.data

import by.zalrezo.feature.toggles.FeatureToggles
import org.threeten.bp.ZonedDateTime

data class UserInfo(
    val id: Long,
    val userName: String?,
    val profileImage: String? = null,
    val rating: Float? = null,
    val ratingCount: Int? = null,
    val advertCount: Int,
    val isCompany: Boolean,
    val contactPerson: String? = null,
    val dateSince: ZonedDateTime? = null,
    val proInfo: String? = null,
    val isMe: Boolean = false,
    val isFollowing: Boolean = true,
    val isFollowingInProgress: Boolean = false,
    val followersCount: Int?
) {
    /**
     * False only when the DISABLE_RATINGS_FOR_PRO toggle is on and the user is a company.
     */
    fun isShowRating(): Boolean {
        return if (FeatureToggles.DISABLE_RATINGS_FOR_PRO.isEnabled) {
            !isCompany
        } else {
            true
        }
    }
}
