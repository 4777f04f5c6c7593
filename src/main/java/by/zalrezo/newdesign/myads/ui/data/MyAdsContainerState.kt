/*
 * Bundles the tab counter list, optional limits info and total-sales text, which default to an
 * empty list and nulls.
 */
package by.zalrezo.newdesign.myads.ui.data

import by.zalrezo.newdesign.myads.ui.ads.LimitsInfo

data class MyAdsContainerState(
    val items: List<MyAdsCounterTabItem> = listOf(),
    val limitsInfo: LimitsInfo? = null,
    val totalSales: String? = null
)
