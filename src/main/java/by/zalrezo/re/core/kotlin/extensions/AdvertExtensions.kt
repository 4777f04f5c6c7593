/*
 * Converts a backend Advert into the AnalyticsAdvert model. Most fields are copied as they are,
 * while the deal type, seller type, price and location values are derived from the advert's type
 * string, company flag, BYN price and parameter map.
 */
package by.zalrezo.re.core.kotlin.extensions

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.re.core.backend.entity.Advert

fun Advert.toAnalyticsAdvert(): AnalyticsAdvert {
    // Only the exact type "let" counts as rent; any other value, including null, becomes SELL.
    val _type = if (type == "let") AnalyticsAdvert.Type.RENT else AnalyticsAdvert.Type.SELL
    val _currency = priceByn?.currency?.name
    // Price is built as a decimal from units and zero-padded two-digit subunits, so units 12 and
    // subunits 5 give "12.05", i.e. 12.05; no BYN price gives null.
    val _price = priceByn?.run { "$units.${subunits.toString().padStart(2, '0')}".toDoubleOrNull() }
    val _userType =
        if (isCompanyAdvert == true) AnalyticsAdvert.UserType.PRO else AnalyticsAdvert.UserType.PRIVATE
    val _adType: AnalyticsAdvert.Type = if (type == "let") AnalyticsAdvert.Type.RENT else AnalyticsAdvert.Type.SELL
    // The region value is read through its string form as a float and then truncated, so 5.0
    // becomes 5; absent or non-numeric values give null, and the area below works the same way.
    val _regionId = parameters["region"]?.value?.toString()?.toFloatOrNull()?.toLong()
    val _regionName = parameters["region"]?.valueLabel
    val _areaId = parameters["area"]?.value?.toString()?.toFloatOrNull()?.toLong()
    val _areaName = parameters["area"]?.valueLabel
    val _categoryName = parameters["category"]?.valueLabel

    return AnalyticsAdvert(
            id = id,
            listId = listId,
            subject = subject,
            parentId = parentId,
            category = _categoryName,
            type = _type,
            currency = _currency,
            userType = _userType,
            price = _price,
            categoryId = categoryId,
            isCompanyAdvert = isCompanyAdvert ?: false,
            regionId = _regionId,
            regionName = _regionName,
            areaId = _areaId,
            areaName = _areaName,
            description = body,
            images = images.mapNotNull { it.id },
            isVip = isVip(),
            phone = phone,
            accountId = accountId
    )

}
