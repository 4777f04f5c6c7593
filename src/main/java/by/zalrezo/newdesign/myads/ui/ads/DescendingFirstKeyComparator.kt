/*
 * Orders items by viewStatistic, largest first; the swapped arguments also move null statistics to
 * the end.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import kotlin.comparisons.compareValues

class DescendingFirstKeyComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        compareValues(o2.viewStatistic, o1.viewStatistic)
}
