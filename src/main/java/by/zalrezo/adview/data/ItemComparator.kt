/*
 * Orders group items by their itemOrder values, handing the integer comparison to
 * ComparisonUtils.compareInts.
 */
package by.zalrezo.adview.data

import app.util2.ComparisonUtils
import java.util.Comparator

internal class ItemComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        // A null argument, or one that is not a GroupItem, makes this cast throw.
        val firstOrder = (first as AdvertDetails.Group.GroupItem).itemOrder
        val secondOrder = (second as AdvertDetails.Group.GroupItem).itemOrder
        return ComparisonUtils.compareInts(firstOrder, secondOrder)
    }
}
