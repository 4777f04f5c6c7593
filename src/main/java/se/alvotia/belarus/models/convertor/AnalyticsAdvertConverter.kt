/*
 * Maps an ad entity into the analytics advert model. Each field that may fail to convert (price,
 * date, region, area, vip) is handled in its own try, so a bad value becomes null or false instead
 * of aborting the conversion. Results go positionally into the AnalyticsAdvert constructor, so
 * argument order must match its parameters.
 */
package se.alvotia.belarus.models.convertor

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.re.sharedmodels.utils.AdvertUtils

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import se.alvotia.belarus.models.entity.AdE
import se.alvotia.belarus.models.enums.AdType
import se.alvotia.belarus.models.enums.CurrencyType

import timber.log.Timber

object AnalyticsAdvertConverter {

    fun toAnalyticsAdvert(adE: AdE): AnalyticsAdvert {
        // Only types s and a count as SELL; every other type, including null, falls to RENT.
        val type = when (adE.type) {
            AdType.s, AdType.a -> AnalyticsAdvert.Type.SELL
            else -> AnalyticsAdvert.Type.RENT
        }

        // Any other currency, including null, is reported as null.
        val currency = when (adE.currency) {
            CurrencyType.BYR -> "BYR"
            CurrencyType.EUR -> "EUR"
            CurrencyType.USD -> "USD"
            else -> null
        }

        val userType = if (adE.isCompanyAd) AnalyticsAdvert.UserType.PRO else AnalyticsAdvert.UserType.PRIVATE
        val price = try {
            // The stored price is divided by 10000, so a stored 1250000 becomes 125.0.
            adE.price.toDouble() / 10000
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Uses the device's default time zone; unlike the other fields, a failure here returns
        // null without logging.
        val publicationDatetime = try {
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(adE.date.time),
                ZoneId.systemDefault()
            )
        } catch (e: Exception) {
            null
        }
        val region = try {
            adE.region.toLong()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val area = try {
            adE.area.toLong()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Null images give an empty list, not null.
        val imageIds = mutableListOf<String>()
        adE.images?.forEach {
            imageIds.add(it.imageID)
        }
        val isVip: Boolean = try {
            adE.vip
        } catch (e: Exception) {
            false
        }
        val accountId = adE.account?.accountID
        // The parent category id is derived from categoryID through AdvertUtils.
        return AnalyticsAdvert(
            adE.adID,
            adE.adListID,
            adE.subject,
            AdvertUtils.getParentId(adE.categoryID),
            adE.categoryName,
            type,
            currency,
            userType,
            price,
            publicationDatetime,
            adE.categoryID,
            adE.isCompanyAd,
            region,
            adE.regionName,
            area,
            adE.areaName,
            null,
            null,
            imageIds,
            isVip,
            null,
            accountId,
            adE.link,
            false
        )
    }

}
