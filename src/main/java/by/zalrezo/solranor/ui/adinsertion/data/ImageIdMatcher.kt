/*
 * Predicate for find or filter calls that matches items sharing the target item's id.
 */
package by.zalrezo.solranor.ui.adinsertion.data

import pellemex.PelleMexItem

class ImageIdMatcher(
    private val targetItem: PelleMexItem
) : (PelleMexItem) -> Boolean {

    override fun invoke(it: PelleMexItem): Boolean =
        it.id == targetItem.id

}
