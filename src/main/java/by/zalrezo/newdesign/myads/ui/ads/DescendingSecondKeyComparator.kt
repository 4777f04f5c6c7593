package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import app.util2.b_2

/**
 * Swapped arguments reverse AscendingSecondKeyComparator, so the two stay consistent.
 */
class DescendingSecondKeyComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        b_2.d(o2.date, o1.date)
}
