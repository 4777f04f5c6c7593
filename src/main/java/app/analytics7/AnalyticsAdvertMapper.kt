/*
 * Converts an AnalyticsAdvert into two output shapes: the event-schema ClassifiedAd with
 * categories, location and optional tracking fields, and a small app-level ClassifiedAd summary.
 * Both outputs take their category string from buildCategoryPath and their type from toAdType, so
 * changing either helper changes both.
 */
package app.analytics7

import app.classifieds.ClassifiedAd as ClassifiedAd2
import by.zalrezo.analytics.entity.AnalyticsAdvert
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.MarketplaceCategory
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.TrustSignal

/** Builds the "parent > category" path; falls back to "0000" when there is no parent id. */
fun buildCategoryPath(parentId: Long?, categoryId: Long?): String {
    // Example: parentId 5 and categoryId 12 give "5 > 12"; parentId 5 with a null categoryId gives
    // "5"; a null parentId gives "0000" even when categoryId is set.
    return if (parentId != null && categoryId != null) {
        "$parentId > $categoryId"
    } else {
        parentId?.toString() ?: "0000"
    }
}
/**
 * The when has no else branch, so a new AnalyticsAdvert.Type value fails to compile until it is
 * mapped here.
 */
fun AnalyticsAdvert.Type.toAdType(): ClassifiedAd.AdType {
    return when (this) {
        AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
        AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
    }
}

fun AnalyticsAdvert.toClassifiedAd(
    clientId: String? = null,
    version: String? = null,
    userInfo: TrustSignal? = null,
    insertionId: String? = null,
): ClassifiedAd {
    val categoryPath = buildCategoryPath(parentId, categoryId)
    // Level 0 is the parent and level 1 the child. The parent is added only for a positive id and
    // the child only when its name is non-empty, so the list holds zero, one or two entries.
    val categories = mutableListOf<MarketplaceCategory>().apply {
        if (parentId != null && parentId > 0) {
            add(
                MarketplaceCategory(
                    0,
                    parentId.toString(),
                    parent,
                    parent,
                ),
            )
        }
        if (categoryId != null && !category.isNullOrEmpty()) {
            add(
                MarketplaceCategory(
                    1,
                    categoryId.toString(),
                    category,
                    category,
                ),
            )
        }
    }
    return ClassifiedAd(
        clientId.orEmpty(),
        id.toString(),
        subject.orEmpty(),
        categoryPath,
    ).apply {
        adId = this@toClassifiedAd.id.toString()
        contentId = listId.toString()
        adType = this@toClassifiedAd.type.toAdType()
        location = PostalAddress().apply {
            addressLocality = areaName
            addressSubarea = areaName
            addressRegion = regionName
        }
        this.version = version
        publicationDate = this@toClassifiedAd.createdDate?.toString()
        price = this@toClassifiedAd.price
        description = this@toClassifiedAd.description
        currency = this@toClassifiedAd.currency
        images = this@toClassifiedAd.images
        hasDelivery = this@toClassifiedAd.hasDelivery
        // Assigned only when non-empty, so an advert with no qualifying level leaves the field as
        // the constructor set it.
        if (categories.isNotEmpty()) {
            this@apply.categories = categories
        }
        if (insertionId != null) {
            this.insertionId = insertionId
        }
    }
}

fun AnalyticsAdvert.toAdvertSummary(): ClassifiedAd2 {
    val adId = id
    // The enum name is lowercased, so SELL becomes "sell".
    val type = type.toAdType().name.lowercase()
    val category = buildCategoryPath(parentId, categoryId)
    return ClassifiedAd2(
        adId = adId,
        adType = type,
        category = category,
    )
}
