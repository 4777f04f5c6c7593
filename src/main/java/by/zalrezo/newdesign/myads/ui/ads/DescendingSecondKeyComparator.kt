/*
 * Orders items by date in descending order; the swapped arguments put null dates after all others.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import kotlin.comparisons.compareValues

class DescendingSecondKeyComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        compareValues(o2.date, o1.date)
}
