package usercard

/**
 * The seller block of the advert screen, filled by UserCardMapper.
 */
data class UserCard(
    val accountId: String,
    val roleLabel: String,
    val rating: Float,
    val ratingCount: Int,
    val sellerName: String,
    val companyName: String,
    val selfEmployedName: String?,
    val avatar: String,
    val isOnline: Boolean,
    val lastActivity: String,
    val presenceText: String,
    val adsCount: Int,
    val isCompanyAdvert: Boolean,
    val isBooking: Boolean,
    val isSuperHost: Boolean,
    val isSelfEmployed: Boolean,
    val contactPersonText: String,
    val vatText: String,
    val isMyAccount: Boolean,
    val followText: String,
    val showRating: Boolean,
)
