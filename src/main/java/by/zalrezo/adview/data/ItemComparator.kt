package by.zalrezo.adview.data

import app.util2.ComparisonUtils
import java.util.Comparator

/**
 * Accepts Any? but casts both arguments, so anything other than GroupItem throws
 * ClassCastException.
 */
internal class ItemComparator<T> : Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        val v1 = (o as AdvertDetails.Group.GroupItem).itemOrder
        val v2 = (o1 as AdvertDetails.Group.GroupItem).itemOrder
        // Sorts ascending by itemOrder.
        return ComparisonUtils.compareInts(v1, v2)
    }
}
