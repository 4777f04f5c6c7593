/*
 * asList wraps a LongArray in a read-only List<ULong> that keeps a reference to the array and does
 * not copy it. Each read turns the stored bits into unsigned, and each lookup turns the ULong back
 * into Long to search the raw array.
 */
package app.arrays

import java.util.RandomAccess

open class PrimitiveArrays {

    companion object {
        @JvmStatic
        fun asList(b: LongArray): List<ULong> = LongArrayList(b)

        private class LongArrayList(private val b: LongArray) : AbstractList<ULong>(), RandomAccess {

            override val size get() = b.size

            // The bits are kept, so a stored -1L reads as ULong.MAX_VALUE.
            override fun get(index: Int): ULong = getLong(index).toULong()

            // toLong keeps the bits, so contains(ULong.MAX_VALUE) matches a stored -1L.
            override fun contains(element: ULong): Boolean {
                return contains(element.toLong())
            }

            override fun indexOf(element: ULong): Int {
                return indexOf(element.toLong())
            }

            override fun lastIndexOf(element: ULong): Int {
                return lastIndexOf(element.toLong())
            }

            override fun isEmpty(): Boolean = b.isEmpty()

            internal fun contains(element: Long): Boolean = b.any { it == element }

            internal fun getLong(index: Int) = b[index]

            internal fun indexOf(element: Long) = b.indexOf(element)

            private fun lastIndexOf(element: Long) = b.lastIndexOf(element)
        }
    }
}
