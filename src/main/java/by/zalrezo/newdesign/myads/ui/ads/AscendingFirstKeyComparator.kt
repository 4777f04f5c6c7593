/*
 * Orders items by viewStatistic, smallest first; compareValues sorts a null statistic before any
 * non-null one.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import kotlin.comparisons.compareValues

class AscendingFirstKeyComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        compareValues(o1.viewStatistic, o2.viewStatistic)
}
