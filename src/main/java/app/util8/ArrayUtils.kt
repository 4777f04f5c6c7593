/*
 * Provides shared empty arrays and helpers for searching sorted primitive arrays, comparing values
 * with null handled, and sizing array allocations.
 */
package app.util8

val EMPTY_INTS = IntArray(0)
val EMPTY_LONGS = LongArray(0)
val EMPTY_OBJECTS = arrayOf<Any>()

/**
 * Searches only the first size elements, which must be sorted in ascending order, and returns the
 * index of a match.
 */
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid  // value found
        }
    }
    // Here lo is where the value would be inserted, and inverting it yields a negative result, so
    // insertion point 2 returns -3.
    return lo.inv()  // value not present
}

fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid  // value found
        }
    }
    return lo.inv()  // value not present
}

fun objectsEqual(a: Any?, b: Any?): Boolean {
    return if (a != null) a == b else b === null
}

fun idealByteArraySize(need: Int): Int {
    // Picks the smallest power of two from 16 upward, minus 12, that still holds need, so need 20
    // gives 32 - 12 = 20 and need 21 gives 52.
    for (i in 4..31) if (need <= (1 shl i) - 12) return (1 shl i) - 12
    return need
}

fun idealIntArraySize(need: Int): Int = idealByteArraySize(need * 4) / 4

fun idealLongArraySize(need: Int): Int = idealByteArraySize(need * 8) / 8
