/*
 * Maps a backend Advert to the AnalyticsAdvert sent to analytics. Most fields are copied; others
 * are derived: type "let" becomes RENT and anything else SELL, the price becomes a Double, and
 * region and area ids are read from the parameters map.
 */
package by.zalrezo.search.kotlin.extensions

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert.Type
import by.zalrezo.analytics.entity.AnalyticsAdvert.UserType
import by.zalrezo.search.backend.entity.Advert

fun Advert.toAnalyticsAdvert(): AnalyticsAdvert {
    val priceByn: String?
    val price: Double?
    val type = if (this.type == "let") Type.RENT else Type.SELL
    (this.priceByn).let {
        // The currency name comes from the same Price as the amount, and both stay null when
        // priceByn is null.
        priceByn = it?.currency?.name
        // Units and two-digit subunits are joined as text, so a Price of 12 units and 5 subunits
        // becomes "12.05"; a result that is not a number gives null.
        price = if (it != null) "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() else null
    }
    // A null isCompanyAdvert counts as a private user, matching the false passed below.
    val user = if (isCompanyAdvert == true) UserType.PRO else UserType.PRIVATE
    val adsType = if (this.type == "let") Type.RENT else Type.SELL
    // Region and area values are read as text, then Float, then truncated, so "5" or "5.0" both
    // give 5L and unparseable text gives null.
    return AnalyticsAdvert(
        this.id,
        this.listId,
        this.subject,
        this.parentId,
        parameters["category"]?.valueLabel,
        type,
        priceByn,
        user,
        price,
        null,
        categoryId,
        isCompanyAdvert ?: false,
        parameters["region"]?.value?.toString()?.toFloatOrNull()?.toLong(),
        parameters["region"]?.valueLabel,
        parameters["area"]?.value?.toString()?.toFloatOrNull()?.toLong(),
        parameters["area"]?.valueLabel,
        null,
        body,
        this.images.mapNotNull { it.id },
        this.isVip(),
        phone,
        accountId,
        adLink,
        isHalva()
    )
}
