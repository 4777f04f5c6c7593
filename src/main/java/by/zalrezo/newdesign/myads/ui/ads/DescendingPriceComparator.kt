package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import app.util2.b_2

/**
 * Swapping arguments also moves null prices to the other end.
 */
class DescendingPriceComparator : Comparator<MyAdsItem> {
    override fun compare(o1: MyAdsItem, o2: MyAdsItem) =
        b_2.d(o2.price?.totalSubunits, o1.price?.totalSubunits)
}
