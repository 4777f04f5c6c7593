/*
 * Mutating helpers for MutableList: take the head, replace the first equal element, or move an
 * element by adjacent swaps.
 */
package by.zalrezo.core.ktx

import java.util.Collections

/**
 * Contains simple extension functions for [List] class.
 */
fun <T> MutableList<T>.removeFirstOrNull(): T? {
    return if (isEmpty()) {
        null
    } else {
        removeAt(0)
    }
}

fun <T> MutableList<T>.replaceElement(whatReplace: T, value: T) {
    val index = indexOf(whatReplace)
    if (index >= 0) {
        set(index, value)
    }
}

/**
 * Shifts the element stepwise so the ones between move by one; e.g. [a,b,c,d] from 3 to 1 gives
 * [a,d,b,c], and equal positions change nothing.
 */
fun <T> MutableList<T>.moveElement(positionFrom: Int, positionTo: Int) {
    var i = positionFrom
    if (positionFrom < positionTo) {
        while (i < positionTo) {
            Collections.swap(this, i, i + 1)
            i += 1
        }
    } else {
        i = positionTo + 1
        if (i <= positionFrom) {
            var from = positionFrom
            while (true) {
                Collections.swap(this, from, from - 1)
                if (from == i) {
                    break
                }
                from--
            }
        }
    }
}
