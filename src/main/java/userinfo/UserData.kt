/*
 * Holds a user's profile and status fields, and picks which name to show.
 */
package userinfo

import by.zalrezo.userinfo.backend.entity.AccountType
import java.time.ZonedDateTime

data class UserData(
    val id: String,
    val name: String,
    val avatar: String?,
    val isCompany: Boolean,
    val rating: Float?,
    val ratingCount: Int?,
    val followersCount: Int?,
    val isFollowing: Boolean,
    val dateSince: ZonedDateTime?,
    val isMe: Boolean,
    val shopCover: String?,
    val trademark: String?,
    val isActionButtonInProgress: Boolean = false,
    val lastActivity: ZonedDateTime? = null,
    val isOnline: Boolean = false,
    val accountType: AccountType?
) {
    /**
     * A company with trademark "T" shows "T". A company with a null or empty trademark, or any
     * non-company user, shows name.
     */
    val displayName: String
        get() = if (isCompany && !trademark.isNullOrEmpty()) {
            // The isNullOrEmpty check above ensures trademark is non-null here, so !! does not
            // throw.
            trademark!!
        } else {
            name
        }
}
