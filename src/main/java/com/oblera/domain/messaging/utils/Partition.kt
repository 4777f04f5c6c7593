/*
 * A read-only list of consecutive sublists of the given size, computed on access, so no elements
 * are copied.
 */
package com.oblera.domain.messaging.utils

import java.util.AbstractList
import kotlin.math.ceil

internal class Partition<T>(private val list: List<T>, private val customSize: Int) : AbstractList<List<T>>() {

    override fun get(index: Int): List<T> {
        // With 7 elements and size 3, index 2 gives start 6 and end min(9, 7) = 7, a
        // single-element last chunk; size is ceil(7 / 3) = 3.
        val start = index * customSize
        val end = (start + customSize).coerceAtMost(list.size)
        return list.subList(start, end)
    }

    override val size: Int
        get() = ceil(list.size.toDouble() / customSize.toDouble()).toInt()

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }
}
