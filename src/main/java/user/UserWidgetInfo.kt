/*
 * Holds the flat data one user widget shows: identity, rating, names, avatar, online and role
 * flags, counts and text labels, including the follow button's text and in-progress flag.
 */
package user

data class UserWidgetInfo(
    val id: String,
    val title: String,
    val rating: Float,
    val ratingCount: Int,
    val name: String,
    val companyName: String,
    val selfEmployedName: String,
    val avatar: String,
    val isOnline: Boolean,
    val sinceText: String,
    val statusText: String,
    val advertCount: Int,
    val isCompany: Boolean,
    val isBooking: Boolean,
    val superHost: Boolean,
    val isSelfEmployed: Boolean,
    val contactPerson: String,
    val vat: String,
    val isMe: Boolean,
    val followButtonText: String,
    val isFollowingInProgress: Boolean,
)
