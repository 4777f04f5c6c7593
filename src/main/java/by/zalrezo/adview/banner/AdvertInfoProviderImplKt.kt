/*
 * Converts an AdvertAV into an AdvertInfo, defaulting a missing list ID to -1 and other missing
 * numbers to 0.
 */
@file:JvmName("AdvertInfoProviderImplKt")

package by.zalrezo.adview.banner

import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.re.core.kotlin.extensions.removeWhiteSpace
import by.zalrezo.re.sharedmodels.entity.advert.AdvertInfo
import by.zalrezo.search.backend.entity.Parameter

/**
 * The price has its whitespace stripped and commas turned into dots, and the first number-like
 * match is taken. So "1 234,50" becomes 1234.5, and 0.0 is used when nothing matches.
 */
fun AdvertAV.toAdvertInfo(): AdvertInfo =
    AdvertInfo(
        adId = id,
        adListId = listId ?: -1,
        subject= subject.orEmpty(),
        category = parentId?.toLong() ?: 0,
        subCategory = categoryId?.toLong() ?: 0,
        region = (rawParameters["region"] as? Parameter)?.toNumber()?.value?.toLong() ?: 0,
        area = (rawParameters["area"] as? Parameter)?.toNumber()?.value?.toLong() ?: 0,
        price = priceByn?.removeWhiteSpace()?.replace(",", ".")?.let { Regex("-?\\d+.\\d+").find(it) }?.value?.toDouble() ?: 0.0
    )
