/*
 * Builds the advert summary card from one of the user's own ads: dates become display text, day
 * counts are derived from the current clock, the price becomes a grouped number or a localized
 * word, and a limit check is fetched. format is the only suspend path, because it waits on
 * GetLimitsUseCase; the other methods are plain and keep no state. Unparsable ids fall back to 0,
 * missing dates to empty text and missing day counts to 0.
 */
package by.zalrezo.fenvatia.ui.screen.data.formatter

import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetLimitsUseCase
import app.format2.DateFormatter
import app.resources.StringProvider
import app.vas.bump.FenvaTiaAdvertInfo
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class MyAdInfoFormatter(
    private val getLimitsUseCase: GetLimitsUseCase,
    private val resources: StringProvider,
) {
    suspend fun format(ad: MyAd): FenvaTiaAdvertInfo {
        val adDate = formatDate(ad.date)
        val expiryDate = formatExpiryDate(ad.dateExpired)
        val daysSincePublished = getDaysSincePublished(ad)
        val daysRemaining = getDaysRemaining(ad)
        val isLimitsExceed = getLimitsUseCase.isLimitsExceed(ad)
        return FenvaTiaAdvertInfo(
            id = ad.adId.toLongOrNull() ?: 0L,
            listId = ad.listId?.toLongOrNull() ?: 0L,
            imageUrl = ad.imageUrl,
            title = ad.subject,
            price = formatPrice(ad.formattedPrice, ad.priceType, ad.priceSuffix),
            publicationDate = adDate ?: "",
            expiredDate = expiryDate ?: "",
            daysActive = daysSincePublished ?: 0,
            daysRemaining = daysRemaining ?: 0,
            isActive = ad.status == MyAdStatus.ACTIVE,
            isBumped = ad.bumped,
            isRibbonned = ad.isRibbonned(),
            isHighlighted = ad.isHighlighted,
            canBeProlonged = ad.isCanBeProlonged,
            canBeActivated = ad.isCanBeActivated,
            status = ad.status,
            advert = ad,
            isLimitExceed = isLimitsExceed,
            category = ad.categoryParent.toLongOrNull(),
            subCategory = ad.category.toLongOrNull(),
        )
    }

    fun formatDate(date: ZonedDateTime?): String? =
        DateFormatter.formatDateTime(resources, date)

    /**
     * Counts whole days since publication, truncated, so an ad published 36 hours ago reports 1;
     * returns null when the ad has no date.
     */
    fun getDaysSincePublished(ad: MyAd): Int? {
        val startDate = ad.date ?: return null
        return startDate.until(ZonedDateTime.now(), ChronoUnit.DAYS).toInt()
    }

    /**
     * The server's daysRemain wins; otherwise whole days until expiry are counted and one is
     * added, so expiry 30 hours ahead gives 1 + 1 = 2 and expiry 5 hours ahead gives 0 + 1 = 1.
     */
    fun getDaysRemaining(ad: MyAd): Int? {
        val daysRemain = ad.daysRemain
        val dateExpired = ad.dateExpired
        return when {
            daysRemain != null -> daysRemain.toInt()
            dateExpired != null -> {
                val daysBetweenDates = ZonedDateTime.now().until(dateExpired, ChronoUnit.DAYS).toInt()
                daysBetweenDates + 1
            }
            else -> null
        }
    }

    fun formatExpiryDate(date: ZonedDateTime?): String? =
        DateFormatter.formatShortDate(resources, date)

    /**
     * Only a PRICE type with a price prints digits; FREE and CONTRACT print localized words, and
     * anything else, including PRICE with no price, gives an empty string.
     */
    fun formatPrice(price: Price?, priceType: PriceType?, priceSuffix: String?): String {
        return if ((priceType == PriceType.PRICE) && (price != null)) {
            formatPriceValue(price, priceSuffix)
        } else if (priceType == PriceType.FREE) {
            resources.getString(R.string.free)
        } else if (priceType == PriceType.CONTRACT) {
            resources.getString(R.string.contract)
        } else ""
    }

    /**
     * For units 1234567 and subunits 5 the loop yields "1 234 567", then ",05" is added, then a
     * space and the suffix.
     */
    fun formatPriceValue(price: Price, priceSuffix: String?) = buildString {
        val digitsInGroup = 3
        // Digits are walked from the lowest one, so groups of three are counted from the right
        price.units.toString().reversed().forEachIndexed { index, char ->
            if (index % digitsInGroup == 0 && index != 0) insert(0, " ")
            insert(0, char)
        }
        // Zero subunits are dropped, and values 1 to 9 get a leading zero so they always read as
        // two digits.
        if (price.subunits > 0) {
            append(",")
            if (price.subunits in 1..9)
                append("0")
            append(price.subunits)
        }
        append(" ").append(priceSuffix)
    }
}
