/*
 * Builds the display model for one of the user's own adverts from a backend MyAd, and holds the
 * small helper types that model carries. MyAdsItem is a flat record of raw values plus
 * pre-computed flags and strings, so the list UI only reads booleans and text. Converter.from is
 * the single entry point: it runs the private helpers for price text, discounts, dates,
 * paid-service end times, ribbon lookup and booking warnings. It also combines the advert with the
 * current account, feature toggles, the booking-tariff map and the ribbon catalogue. Day and hour
 * counts are measured against the device clock at conversion time and stored as plain numbers, so
 * they do not change until the item is rebuilt.
 */
package by.zalrezo.newdesign.myads.ui.data

import androidx.annotation.ColorInt
import app.account.AccountInfo
import app.device.LocaleSource
import app.format2.DateFormatter
import app.resources.StringProvider
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.resources.R
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.userinfo.backend.entity.AccountType
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

/**
 * Nearly every field is filled by Converter.from. Defaulted fields keep their default when the
 * converter does not pass them. The status field holds a string resource id for a pending-review
 * label, or null, not a status code.
 */
data class MyAdsItem(
    val adID: Long,
    val listId: Long,
    val link: String?,
    val name: String?,
    val isInstallmentEnabled: Boolean,
    val isDeliveryEnabled: Boolean,
    val isVip: Boolean,
    val ribbon: String?,
    val image: String?,
    val viewStatistic: Int?,
    val phoneStatistic: Int?,
    val favoriteStatistic: Int?,
    val priceType: PriceType,
    val price: Price?,
    val priceFormatted: String?,
    val discountedPrice: DiscountedPrice?,
    val date: ZonedDateTime?,
    val dateFormatted: String?,
    val expiredDate: ZonedDateTime?,
    val expiredDateFormatted: String?,
    val deletionDate: ZonedDateTime?,
    val daysRemaining: Int?,
    val daysActive: Int?,
    val isBumped: Boolean = false,
    val isAdvertWentDownVisible: Boolean = false,
    val category: Long?,
    val categoryName: String?,
    val subCategory: Long?,
    val isCompanyAd: Boolean,
    val region: Long?,
    val regionName: String?,
    val isHighlight: Boolean,
    val hasRibbon: Boolean,
    val adStatus: MyAdStatus,
    val dbStatus: MyAdStatus,
    val canBeActivated: Boolean,
    val isFavorite: Boolean,
    val isClickable: Boolean,
    val images: List<String>,
    val status: Int? = null,
    val isBuyBumpEnabled: Boolean,
    val isProlongEnabled: Boolean,
    val isMoreVisible: Boolean,
    val isBuyVasButtonEnabled: Boolean,
    val isCanBeDeleted: Boolean,
    val isLanvoMex: Boolean,
    val isUserPro: Boolean = false,
    val accountType: AccountType? = null,
    val vasEnds: VasEnds? = null,
    val ribbonData: Ribbon? = null,
    val isBookingTariffRequired: Boolean = false,
    val isBookingVerificationRequired: Boolean = false,
    val isBookingPaidPlacement: Boolean = false,
    val isBookingBlocked: Boolean = false,
    val isEcom: Boolean,
    val isBooking: Boolean,
    val isRoomBooking: Boolean = false,
    val slotId: String? = null,
    val isDeactivateFreePro: Boolean = false,
    val bookingBallBack: String = "",
    val isSelfemployedInfoRequired: Boolean = false,
    val isSelfemployedRetryVerification: Boolean = false,
    val isReDeactivateNoCard: Boolean = false,
    val waitingPublicationTillDate: ZonedDateTime? = null,
    val waitingPublicationTillDateFormatted: String? = null,
    val isBookingLowAccountBalance: Boolean = false,
    // No field of the backend's advert gives it, so it stays false.
    val isBumpBlocked: Boolean = false
) {
    // True when at least one of eight restriction flags is set. Each arm returns true, so their
    // order does not matter. isBooking, isRoomBooking and isBookingPaidPlacement do not count
    // towards the result.
    fun hasAnyBookingFlag(): Boolean = when {
        isBookingBlocked -> true
        isBookingTariffRequired -> true
        isBookingVerificationRequired -> true
        isDeactivateFreePro -> true
        isSelfemployedInfoRequired -> true
        isSelfemployedRetryVerification -> true
        isReDeactivateNoCard -> true
        isBookingLowAccountBalance -> true
        else -> false
    }

    // Whole days and hours left on each paid service. A null means there is no end date or the end
    // is already past.
    data class VasEnds(
        val vipEndsInDays: Int?,
        val highlightEndsInDays: Int?,
        val ribbonEndsInDays: Int?,
        val packageEndsInDays: Int?,
        val vipEndInHours: Int?,
        val ribbonEndInHours: Int?,
        val highlightEndInHours: Int?,
        val bumpRemains: Int?
    ) {
        /**
         * A missing hour count is treated as 0, so a service with no future end also reads as
         * ending soon. Example: ribbonEndInHours 11 gives true and 12 gives false. Any VasType
         * other than the three listed is never ending soon.
         */
        fun isEndingSoon(vasType: VasType) = when (vasType) {
            VasType.RIBBON -> (ribbonEndInHours ?: 0) < 12
            VasType.VIP -> (vipEndInHours ?: 0) < 12
            VasType.HIGHLIGHT -> (highlightEndInHours ?: 0) < 12
            else -> false
        }
    }

    // A ribbon label already localized, with its background and text colours as packed colour
    // ints.
    data class Ribbon(
        val text: String,
        @ColorInt val color: Int,
        @ColorInt val textColor: Int,
    )

    // The price before the discount, that price formatted for display, and the whole-percent
    // reduction. Example: a regular price of 200 and an actual price of 150 give a discount of 25.
    data class DiscountedPrice(
        val price: Price,
        val formattedPrice: String,
        val discount: Int
    )

    // Holds only injected collaborators and keeps no per-advert state, so one instance can convert
    // any number of adverts. Account type and low-balance status are read afresh on every call.
    class Converter(
        private val accountInfo: AccountInfo,
        private val resources: StringProvider,
        private val ribbonsInteractor: RibbonsInteractor,
        private val appLocale: LocaleSource
    ) {

        /**
         * The label depends on the pair (dbStatus, status). A REFUSED record only shows the
         * "pending review after edit" label. An ACTIVE record shows one of three pending-review
         * labels. Every other combination gets no label.
         */
        fun getStatusLabelRes(ad: MyAd): Int? {
            return when (ad.dbStatus) {
                MyAdStatus.REFUSED -> {
                    if (ad.status == MyAdStatus.PENDING_REVIEW_AFTER_EDIT) {
                        R.string.myads_status_pending_review_after_edit
                    } else {
                        null
                    }
                }

                MyAdStatus.ACTIVE -> {
                    when (ad.status) {
                        MyAdStatus.PENDING_REVIEW_AFTER_EDIT -> R.string.myads_status_pending_review_after_edit
                        MyAdStatus.PENDING_REVIEW -> R.string.myads_status_pending_review
                        MyAdStatus.PENDING_REVIEW_AFTER_ACTIVATION -> R.string.myads_status_pending_review_after_activation
                        else -> null
                    }
                }

                else -> null
            }
        }

        /**
         * Only PENDING_REVIEW and PENDING_REVIEW_AFTER_EDIT hide the "more" menu;
         * PENDING_REVIEW_AFTER_ACTIVATION still returns true.
         */
        fun isNotPendingReview(ad: MyAd): Boolean = when (ad.status) {
            MyAdStatus.PENDING_REVIEW -> false
            MyAdStatus.PENDING_REVIEW_AFTER_EDIT -> false
            else -> true
        }

        /**
         * Suspends because the ribbon lookup loads the ribbon catalogue. A missing or non-numeric
         * listId becomes 0. The item is clickable only with a non-zero id and an ACTIVE dbStatus.
         * A booking tariff is required only when bookingTariffs holds the advert id with a null
         * value; an absent id gives false. isEcom needs the exact string "1". The self-employed
         * retry flag is true when its string contains the character '0' anywhere.
         */
        suspend fun from(
            ad: MyAd,
            tab: MyAdsTab,
            bookingTariffs: Map<Long, String?>
        ): MyAdsItem = MyAdsItem(
            adID = ad.adId.toLong(),
            listId = ad.listId?.toLongOrNull() ?: 0,
            link = ad.link,
            name = ad.subject,
            isInstallmentEnabled = false,
            isDeliveryEnabled = ad.isDeliveryEnabled,
            isVip = ad.isVip,
            ribbon = ad.ribbons,
            image = ad.imageUrl,
            isBumped = ad.bumped,
            viewStatistic = ad.statistics?.view,
            phoneStatistic = ad.statistics?.phone,
            favoriteStatistic = ad.statistics?.favorite,
            priceType = ad.priceType,
            price = ad.formattedPrice,
            priceFormatted = formatPrice(ad.formattedPrice, ad.priceType, ad.priceSuffix),
            discountedPrice = buildDiscountedPrice(ad),
            date = ad.date,
            dateFormatted = formatDate(ad),
            expiredDate = ad.dateExpired,
            expiredDateFormatted = formatExpiredDate(ad),
            deletionDate = ad.deleteDate,
            daysRemaining = parseDaysRemaining(ad),
            daysActive = daysSince(ad),
            isAdvertWentDownVisible = isAdvertWentDown(ad),
            category = ad.categoryParent?.toLongOrNull(),
            categoryName = ad.categoryName,
            subCategory = ad.category?.toLongOrNull(),
            isCompanyAd = ad.isCompanyAd,
            region = ad.region?.toLongOrNull(),
            regionName = ad.regionName,
            isHighlight = ad.isHighlighted,
            hasRibbon = ad.isRibbonned(),
            adStatus = ad.status,
            dbStatus = ad.dbStatus,
            canBeActivated = isActivatable(ad),
            isFavorite = ad.isFavorite,
            isClickable = ad.adId.toLong() != 0L && ad.dbStatus == MyAdStatus.ACTIVE,
            images = ad.thumbs.mapNotNull { it.imageId ?: it.path },
            status = getStatusLabelRes(ad),
            isBuyBumpEnabled = isActiveTab(tab),
            isProlongEnabled = ad.dbStatus == MyAdStatus.DEACTIVATED && ad.isCanBeProlonged,
            isMoreVisible = isNotPendingReview(ad),
            isBuyVasButtonEnabled = isActiveOrDeactivatedTab(tab),
            isCanBeDeleted = ad.isCanBeDeleted,
            isLanvoMex = ad.isLanvoMex,
            isUserPro = accountInfo.accountType.isPaidPro(),
            accountType = accountInfo.accountType,
            vasEnds = buildVasEnds(ad),
            ribbonData = getRibbonData(ad.ribbons),
            isBookingTariffRequired = bookingTariffs.containsKey(ad.adId.toLong()) &&
                    bookingTariffs.getValue(ad.adId.toLong()) == null,
            isBookingVerificationRequired = isBookingVerificationWarning(ad),
            isBookingBlocked = isBookingReactivationDisabled(ad),
            isEcom = ad.isEcom == "1",
            isBooking = ad.isBooking,
            isRoomBooking = isBookingCategory(ad),
            slotId = ad.slotId,
            isDeactivateFreePro = isFreeProReDeactivated(ad),
            bookingBallBack = getBookingBallBack(),
            isSelfemployedInfoRequired = ad.selfEmployedRestriction,
            isSelfemployedRetryVerification = (ad.isSelfemployedRetryVerification ?: "").contains("0"),
            isReDeactivateNoCard = ad.reDeactivateNoCard,
            waitingPublicationTillDate = ad.waitingPublicationTillDate,
            waitingPublicationTillDateFormatted = formatWaitingPublicationDate(ad),
            isBookingLowAccountBalance = (accountInfo.bookingLowAccountBalance ?: false) && ad.isBooking
        )

        /**
         * Reads the toggle on every conversion, so every advert gets the same value, or an empty
         * string when the toggle is unset.
         */
        private fun getBookingBallBack(): String {
            val bookingBallBackValue: String? = FeatureToggles.BOOKING_BALL_BACK.value
            return bookingBallBackValue ?: ""
        }


        /**
         * A PRICE type with a null price falls through to the empty string, just like any type
         * other than PRICE, FREE or CONTRACT.
         */
        private fun formatPrice(price: Price?, priceType: PriceType, priceSuffix: String?): String {
            return when {
                priceType == PriceType.PRICE && price != null -> {
                    formatAmount(price, priceSuffix)
                }

                priceType == PriceType.FREE -> {
                    resources.getString(R.string.free)
                }

                priceType == PriceType.CONTRACT -> {
                    resources.getString(R.string.contract)
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Builds the digit groups first, then the optional two-digit fraction, then a space
         * followed by the suffix.
         */
        private fun formatAmount(price: Price, priceSuffix: String?): String {
            val priceFormat = StringBuilder()

            // Digits are read from the last and each is prepended, with a space before every third
            // digit counted from the end: "1234567" becomes "1 234 567".
            val digits = price.units.toString().trim().toCharArray().reversedArray()

            var i = 0

            for (char in digits) {
                if (i % 3 == 0 && i != 0) {
                    priceFormat.insert(0, " ")
                }
                priceFormat.insert(0, char)
                i++
            }

            // A zero fraction is left out. Values 1 to 9 are padded, so 5 becomes ",05" while 50
            // stays ",50".
            if (price.subunits > 0) {
                priceFormat.append(",")
                if (price.subunits in 1..9) {
                    priceFormat.append("0")
                }
                priceFormat.append(price.subunits)
            }

            return priceFormat.append(" ").append(priceSuffix).toString()
        }

        /**
         * The posting date uses the full date-time format, while the expiry and
         * waiting-publication dates below use the short date format.
         */
        private fun formatDate(ad: MyAd): String? {
            return DateFormatter.formatDateTime(resources, ad.date)
        }

        private fun formatWaitingPublicationDate(ad: MyAd): String? {
            return DateFormatter.formatShortDate(resources, ad.waitingPublicationTillDate)
        }

        private fun formatExpiredDate(ad: MyAd): String? {
            return DateFormatter.formatShortDate(resources, ad.dateExpired)
        }

        /**
         * Returns null once the end is in the past. Otherwise it counts whole 1440-minute days and
         * adds 1, so any end within the next 24 hours counts as 1. Example: 30 hours ahead gives 1
         * + 1 = 2.
         */
        private fun daysUntil(dateEnd: ZonedDateTime?): Int? {
            return if (dateEnd == null) {
                null
            } else {
                val now = ZonedDateTime.now()
                if (now > dateEnd) {
                    null
                } else {
                    (now.until(dateEnd, ChronoUnit.MINUTES) / 1440).toInt() + 1
                }
            }
        }

        /**
         * Whole hours, truncated. Example: 90 minutes ahead gives 1, and under an hour gives 0. A
         * past time gives null, not a negative number.
         */
        private fun hoursUntil(date: ZonedDateTime?): Int? {
            return if (date == null) {
                null
            } else {
                if (ZonedDateTime.now() > date) {
                    null
                } else {
                    val hoursUntil =
                        ZonedDateTime.now().until(date, ChronoUnit.HOURS)
                    hoursUntil.toInt()
                }
            }
        }

        /**
         * Whole days elapsed since the posting date, truncated toward zero. A posting date in the
         * future yields zero or a negative count.
         */
        private fun daysSince(ad: MyAd): Int? {
            val date = ad.date
            return if (date == null) {
                null
            } else {
                date.until(ZonedDateTime.now(), ChronoUnit.DAYS).toInt()
            }
        }

        /**
         * Only booking adverts can be blocked from reactivation.
         */
        private fun isBookingReactivationDisabled(ad: MyAd): Boolean =
            ad.isBooking && ad.reActivationDisabled

        /**
         * Needs the flag from the backend and a DEACTIVATED status together.
         */
        private fun isFreeProReDeactivated(ad: MyAd): Boolean =
            ad.reDeactivateFreePro && ad.status == MyAdStatus.DEACTIVATED


        /**
         * Returns null unless both prices exist and the actual price is strictly lower. The
         * percent is (regular − actual) / regular × 100, rounded to a whole number; a 20% drop
         * gives 20. The regular price goes through formatPrice with the advert's price type, so a
         * non-PRICE type shows that type's label instead of digits.
         */
        private fun buildDiscountedPrice(ad: MyAd): DiscountedPrice? {
            val regularPrice = ad.formattedRegularPrice
            val price = ad.formattedPrice
            return if (price != null && regularPrice != null) {
                val regular: Float = regularPrice.amount
                val actual: Float = price.amount
                if (actual >= regular) null // no discount
                else {
                    val discount =
                        Math.rint(((regular - actual) / regular * 100).toDouble()).toFloat()
                            .roundToInt()
                    DiscountedPrice(
                        regularPrice,
                        formatPrice(regularPrice, ad.priceType, ad.priceSuffix),
                        discount
                    )
                }
            } else null
        }

        /**
         * The backend's own count wins whenever it is present. The fallback counts truncated whole
         * days to expiry plus 1. Unlike daysUntil, it does not null a past date. Example: expired
         * 36 hours ago gives -1 + 1 = 0.
         */
        private fun parseDaysRemaining(ad: MyAd): Int? {
            return if (ad.daysRemain != null) {
                val result: Int =
                    ad.daysRemain!!.toInt()
                result
            } else {
                val dateExpired = ad.dateExpired
                if (dateExpired == null) {
                    null
                } else {
                    val daysUntil =
                        ZonedDateTime.now().until(dateExpired, ChronoUnit.DAYS).toInt() + 1
                    daysUntil
                }
            }
        }

        /**
         * Null and "0" both mean no ribbon. An unknown key, or a label that does not localize,
         * also yields null.
         */
        suspend fun getRibbonData(ribbonType: String?): Ribbon? =
            if (ribbonType == null || ribbonType == "0") null
            else {
                ribbonsInteractor.getRibbons()[ribbonType]?.let { ribbon ->
                    ribbon.label?.localizeString(appLocale)?.let { text ->
                        Ribbon(
                            text = text,
                            color = ribbon.color,
                            textColor = ribbon.labelColor,
                        )
                    }
                }
            }

        /**
         * Both days and hours are computed per service, because VasEnds needs days for display and
         * hours for the ending-soon check.
         */
        private fun buildVasEnds(ad: MyAd): VasEnds? {
            val ribbonEndsInDays = daysUntil(ad.ribbonsEnd)
            val vipEndsInDays = daysUntil(ad.vipEnd)
            val highlightEndsInDays = daysUntil(ad.highlightEnd)
            val vipEndInHours = hoursUntil(ad.vipEnd)
            val ribbonEndInHours = hoursUntil(ad.ribbonsEnd)
            val highlightEndInHours = hoursUntil(ad.highlightEnd)
            val bumpRemains = ad.bumpsRemain?.toIntOrNull()

            // Used only to test whether anything at all is known. The item gets null when no
            // service ends in the future and the bump count is absent or not a number.
            val list = listOfNotNull(
                ribbonEndsInDays,
                vipEndsInDays,
                highlightEndsInDays,
                vipEndInHours,
                ribbonEndInHours,
                highlightEndInHours,
                bumpRemains
            )

            return if (list.isNotEmpty()) {
                // The arguments are positional and follow the VasEnds declaration order: VIP,
                // highlight, ribbon, package, then the hours, then bumps. The package slot is
                // always null here.
                VasEnds(
                    vipEndsInDays,
                    highlightEndsInDays,
                    ribbonEndsInDays,
                    null,
                    vipEndInHours,
                    ribbonEndInHours,
                    highlightEndInHours,
                    bumpRemains
                )
            } else {
                null
            }
        }

        private fun isActivatable(ad: MyAd): Boolean {
            return ad.isCanBeActivated
        }

        /**
         * Buying paid services is allowed from the active and deactivated tabs, while buying bumps
         * is allowed only from the active tab.
         */
        private fun isActiveOrDeactivatedTab(tab: MyAdsTab): Boolean {
            return when (tab) {
                MyAdsTab.ACTIVE,
                MyAdsTab.DEACTIVATED -> true

                else -> false
            }
        }

        private fun isActiveTab(ad: MyAdsTab): Boolean {
            return when (ad) {
                MyAdsTab.ACTIVE -> true

                else -> false
            }
        }

        /**
         * All five conditions must hold. The toggle config exists and covers the advert's area and
         * region. The advert is a booking whose object is not yet checked. Its status is
         * DEACTIVATED.
         */
        private fun isBookingVerificationWarning(ad: MyAd): Boolean {
            val ballBackConfig = FeatureToggles.BOOKING_VERIFICATION_WARNING.value
            return ballBackConfig != null &&
                    ballBackConfig.contains(ad.area, ad.region) &&
                    ad.isBooking &&
                    !ad.reObjectChecked &&
                    ad.status == MyAdStatus.DEACTIVATED
        }

        /**
         * Compares the subcategory field (ad.category), not the parent category, against the fixed
         * id, and also requires a booking advert.
         */
        private fun isBookingCategory(ad: MyAd): Boolean {
            return ad.category?.toLongOrNull() == 1040L && ad.isBooking
        }

        /**
         * Only active adverts that are neither VIP nor booking qualify. It takes the first enabled
         * config entry whose account type matches the lowercased account type name, or is null,
         * and whose parent category or category matches. The advert counts as gone down once the
         * days since posting reach that entry's days. Example: days 7 with a posting 8 days ago
         * gives true. A first match with null days gives false even if a later entry would fit,
         * and a missing config gives false.
         */
        private fun isAdvertWentDown(ad: MyAd): Boolean {
            return if (ad.status == MyAdStatus.ACTIVE && !ad.isVip && !ad.isBooking) {
                FeatureToggles.ADVERT_CATEGORY_SHOW_TO_DOWN.value?.let { config ->
                    config.advertWentToDownList?.asSequence()
                        ?.filter { category -> category.enabled }
                        ?.filter { entity ->
                            (entity.accountType == accountInfo.accountType.name.lowercase() ||
                                    entity.accountType == null)
                        }
                        ?.find { entity ->
                            (entity.categoryParent == ad.categoryParent ||
                                    entity.category == ad.category)
                        }?.days?.let { days ->
                            daysSince(ad)?.let { since ->
                                since >= days
                            }
                        }
                } ?: false
            } else false
        }
    }
}
