package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import app.util2.b_2

/**
 * Orders by viewStatistic in argument order; the descending variant swaps arguments.
 */
class AscendingFirstKeyComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        b_2.d(o1.viewStatistic, o2.viewStatistic)
}
