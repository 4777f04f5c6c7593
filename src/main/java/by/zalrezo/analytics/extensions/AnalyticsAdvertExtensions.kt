/*
 * Converts an AnalyticsAdvert into the shared event schema's ClassifiedAd and maps its user type
 * to the AppsFlyer user enum. toClassifiedAd first builds a category path and an optional
 * Publisher. It then creates the ad from the required fields and copies the remaining advert
 * properties onto it in one apply block.
 */
package by.zalrezo.analytics.extensions

import by.zalrezo.analytics.appsflyer.AppsFlyerParams
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert.Type.RENT
import by.zalrezo.analytics.entity.AnalyticsAdvert.Type.SELL
import by.zalrezo.analytics.entity.AnalyticsAdvert.UserType.PRIVATE
import by.zalrezo.analytics.entity.AnalyticsAdvert.UserType.PRO

import com.oblera.shared.events.schema.objects.Account
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.Publisher
import com.oblera.shared.events.schema.objects.TrustSignal

/**
 * Category sent when the advert has no parentId.
 */
private const val DEFAULT_CATEGORY = "0000"

fun AnalyticsAdvert.toClassifiedAd(
    clientId: String, version: String? = null, userInfo: TrustSignal? = null
): ClassifiedAd {
    // "parent > category" when both are known, otherwise only the parent id
    val category = parentId?.let { parentId -> categoryId?.let { "$parentId > $categoryId" } ?: parentId.toString() }

    // The publisher is null without an accountId; any user type other than PRO becomes a private
    // account.
    val publisher = accountId?.let {
        when (this.userType) {
            PRO -> {
                Publisher(it, Account.AccountType.PROFESSIONAL, userInfo)
            }

            else -> {
                Publisher(it, Account.AccountType.PRIVATE, userInfo)
            }
        }
    }

    // Category examples: parentId 10 with categoryId 25 gives "10 > 25", parentId 10 alone gives
    // "10", and a null parentId falls back to "0000" whatever categoryId is.
    return ClassifiedAd(
        clientId, id.toString(), subject.orEmpty(), category ?: DEFAULT_CATEGORY
    ).apply {
        adId = id.toString()
        contentId = listId.toString()
        // These when expressions have no else branch, so adding a constant to either advert enum
        // stops this from compiling until it is mapped.
        adType = when (type) {
            SELL -> ClassifiedAd.AdType.SELL
            RENT -> ClassifiedAd.AdType.RENT
        }
        publisherType = when (userType) {
            PRO -> ClassifiedAd.PublisherType.PRO
            PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
        }
        location = PostalAddress().apply {
            addressSubarea = areaName
            // The one area name fills both subarea and locality.
            addressLocality = areaName
            addressRegion = regionName
        }
        this.version = version
        publicationDate = createdDate?.toString()
        // The advert is named explicitly because inside apply the bare names would refer to
        // ClassifiedAd's own fields.
        this.price = this@toClassifiedAd.price
        this.description= this@toClassifiedAd.description
        this.currency = this@toClassifiedAd.currency
        this.images = this@toClassifiedAd.images
        this.hasDelivery = this@toClassifiedAd.hasDelivery
        this.publisher = publisher
    }
}

/**
 * Only PRO maps to the professional value; every other user type maps to private.
 */
fun AnalyticsAdvert.getAppsflyerUserType(): AppsFlyerParams.User {
    return when (userType) {
        PRO -> AppsFlyerParams.User.PRO
        else -> AppsFlyerParams.User.PRIVATE
    }
}
