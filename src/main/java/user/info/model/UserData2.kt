package user.info.model

import by.zalrezo.userinfo.backend.entity.AccountType
import java.time.ZonedDateTime

/**
 * The shop header's view of a user, built by ShopVM from the loaded user info. actionButtonInProgress
 * is true while a follow or unfollow request runs.
 */
data class UserData2(
    val userId: String,
    val name: String,
    val avatar: String?,
    val company: Boolean,
    val rating: Float?,
    val ratingCount: Int?,
    val followersCount: Int?,
    val following: Boolean,
    val dateSince: ZonedDateTime?,
    val me: Boolean,
    val shopCover: String?,
    val trademark: String?,
    val lastActivity: ZonedDateTime?,
    val online: Boolean,
    val accountType: AccountType?,
    val actionButtonInProgress: Boolean = false
)
