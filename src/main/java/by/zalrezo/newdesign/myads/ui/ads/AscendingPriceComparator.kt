/*
 * Orders items by price in subunits, lowest first; a missing price or subunit total is null and
 * sorts first.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import kotlin.comparisons.compareValues

class AscendingPriceComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        compareValues(o1.price?.totalSubunits, o2.price?.totalSubunits)
}
