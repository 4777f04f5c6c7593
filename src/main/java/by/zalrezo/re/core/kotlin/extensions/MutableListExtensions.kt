/*
 * Edits a MutableList in place: it replaces the first equal element, moves an element by adjacent
 * swaps, removes the first match, and inserts only non-null items.
 */
package by.zalrezo.re.core.kotlin.extensions

import java.util.Collections

fun <T> MutableList<T>.replace(whatReplace: T, value: T) {
    val objectIndex = indexOf(whatReplace)
    if (objectIndex >= 0) {
        set(objectIndex, value)
    }
}

/**
 * Shifts the elements in between by one place. For example, moving from 1 to 3 on [a,b,c,d] gives
 * [a,c,b,d] and then [a,c,d,b]. Equal positions leave the list unchanged.
 */
fun <T> MutableList<T>.swapSequentially(positionFrom: Int, positionTo: Int) {
    if (positionFrom < positionTo) {
        for (i in positionFrom until positionTo) {
            Collections.swap(this, i, i + 1)
        }
    } else {
        for (i in positionFrom downTo positionTo + 1) {
            Collections.swap(this, i, i - 1)
        }
    }
}

/**
 * Returns the removed element, or null when no element matches.
 */
fun <T> MutableList<T>.remove(predicate: (T) -> Boolean): T? {
    val objectIndex = indexOfFirst(predicate)
    return if (objectIndex != -1) {
        val removedItem = this[objectIndex]
        removeAt(objectIndex)
        removedItem
    } else {
        null
    }
}

fun <T> MutableList<T>.addIfNotNull(index: Int, item: T?) {
    if (item != null) {
        add(index, item)
    }
}
