/*
 * Orders items by price in subunits, highest first; the swapped arguments put items with no price
 * or subunit total last.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import kotlin.comparisons.compareValues

class DescendingPriceComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        compareValues(o2.price?.totalSubunits, o1.price?.totalSubunits)
}
