package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import app.util2.b_2

/**
 * Orders by date in argument order; the descending variant swaps arguments.
 */
class AscendingSecondKeyComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        b_2.d(o1.date, o2.date)
}
