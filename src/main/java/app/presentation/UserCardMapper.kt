/*
 * Builds a seller's UserCard from advert flags and the fetched user profile, turning them into
 * localized text through the injected StringProvider. toUserCard is the public entry point; each
 * private helper resolves one text and returns an empty string where nothing applies.
 */
package app.presentation

import app.format2.DateFormatter
import app.resources.StringProvider
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.resources.R
import by.zalrezo.userinfo.backend.UserInfoRepository.UserInfoModel
import usercard.UserCard
import java.time.ZonedDateTime

class UserCardMapper(
    private val resourcesProvider: StringProvider
) {
    /**
     * showRating is fixed to false whatever rating values are filled in; missing profile numbers
     * and flags default to zero or false.
     */
    fun toUserCard(advertAV: AdvertAV, userInfo: UserInfoModel): UserCard = UserCard(
        accountId = advertAV.accountId,
        roleLabel = getRoleLabel(advertAV.isRealEstate, advertAV.isCompanyAdvert, advertAV.isBookingEnabled, advertAV.isServices),
        rating = userInfo.rating ?: 0.0f,
        ratingCount = userInfo.ratingCount ?: 0,
        sellerName = userInfo.trademark.orEmpty().ifEmpty { advertAV.sellerName.orEmpty() },
        companyName = getCompanyName(advertAV.isCompanyAdvert, userInfo.trademark, advertAV.sellerName),
        selfEmployedName = getSelfEmployedName(advertAV.isSelfEmployed, userInfo.getSelfEmployedFullName()),
        avatar = userInfo.profileImage.orEmpty(),
        isOnline = userInfo.isOnline ?: false,
        lastActivity = getMemberSince(userInfo.dateSince),
        presenceText = getPresenceText(userInfo.isOnline ?: false, userInfo.lastActivity),
        adsCount = userInfo.ads ?: 0,
        isCompanyAdvert = advertAV.isCompanyAdvert,
        isBooking = advertAV.isBookingEnabled,
        isSuperHost = advertAV.isSuperHost,
        isSelfEmployed = advertAV.isSelfEmployed,
        contactPersonText = getContactPersonText(advertAV.contactName.orEmpty()),
        vatText = getVatText(advertAV.isCompanyAdvert, advertAV.proInfo, advertAV.isSelfEmployed, userInfo.selfEmployedVat),
        isMyAccount = advertAV.isMy,
        followText = getFollowText(userInfo.isFollowing ?: false),
        showRating = false
    )

    /**
     * Order matters: a company real-estate advert is labelled agency even if booking or services
     * are also set, and booking outranks services.
     */
    private fun getRoleLabel(isRE: Boolean, isCompanyAdvert: Boolean, isBooking: Boolean, isServices: Boolean): String {
        return when {
            isRE && isCompanyAdvert -> resourcesProvider.getString(R.string.adview_agency)
            isBooking -> resourcesProvider.getString(R.string.adview_landlord)
            isServices -> resourcesProvider.getString(R.string.adview_executor)
            else -> resourcesProvider.getString(R.string.adview_seller)
        }
    }

    /**
     * Being online skips the time formatting; when the formatter returns null, the result is an
     * empty string rather than a template with no value.
     */
    private fun getPresenceText(isOnline: Boolean, lastActivity: ZonedDateTime?): String {
        if (isOnline) {
            return resourcesProvider.getString(R.string.uscard_online)
        }
        return DateFormatter.formatTimeAgoLocalized(resourcesProvider, lastActivity)
            ?.let {
                resourcesProvider.getFormattedString(R.string.uscard_presence, it)
            }.orEmpty()
    }

    /**
     * Passes getStringArray so the formatter can read string arrays by id; a null result gives an
     * empty string.
     */
    private fun getMemberSince(dateSince: ZonedDateTime?): String {
        return DateFormatter.formatMonthYearLocalized(dateSince, ::getStringArray)
            ?.let {
                resourcesProvider.getFormattedString(R.string.uscard_datesince, it)
            }.orEmpty()
    }

    /**
     * Returns null for a self-employed person without a full name, but an empty string for anyone
     * not self-employed.
     */
    private fun getSelfEmployedName(isSelfEmployed: Boolean, selfEmployedName: String?): String? {
        return if (isSelfEmployed) selfEmployedName else ""
    }

    /**
     * A company name appears only when a trademark exists, and then shows the advert's seller
     * name, since the trademark already fills sellerName.
     */
    private fun getCompanyName(isCompanyAdvert: Boolean, trademark: String?, sellerName: String?): String {
        return if (isCompanyAdvert && !trademark.isNullOrEmpty()) sellerName.orEmpty() else ""
    }

    private fun getContactPersonText(contactPerson: String): String {
        return if (contactPerson.isEmpty()) "" else resourcesProvider.getFormattedString(R.string.uscard_contact_person, contactPerson)
    }

    private fun getVatText(isCompanyAdvert: Boolean, proInfo: String?, isSelfEmployed: Boolean, selfEmployedVat: String?): String {
        return when {
            isCompanyAdvert -> proInfo.orEmpty()
            // Company adverts take precedence and use proInfo as it is; the self-employed VAT
            // number is formatted into a template only when non-empty.
            isSelfEmployed && selfEmployedVat!!.isNotEmpty() -> resourcesProvider.getFormattedString(R.string.up_shop_vat_number, selfEmployedVat)
            else -> ""
        }
    }

    private fun getFollowText(
        isFollowing: Boolean
    ): String {
        return if (isFollowing) resourcesProvider.getString(R.string.uscard_unfollow)
        else resourcesProvider.getString(R.string.uscard_follow)
    }

    private fun getStringArray(id: Int): Array<String> = resourcesProvider.getStringArray(id)
}
