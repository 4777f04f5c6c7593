/*
 * Static, null-tolerant helpers for primitive arrays: content equality, bracketed string output
 * that reads each element as unsigned, and a range slice. The slice is copied out of the LongArray
 * and wrapped by the inherited asList from PrimitiveArrays.
 */
@file:OptIn(ExperimentalUnsignedTypes::class)

package app.arrays

import kotlin.ranges.IntRange as YearRange

// The arrays hold unsigned values, so their elements are printed unsigned.
object PrimitiveArrayUtils : PrimitiveArrays() {

    @JvmStatic
    fun shortArrayEquals(a: ShortArray?, b: ShortArray?): Boolean {
        // Kotlin's nullable contentEquals returns true when both are null and false when only one
        // is.
        return a.contentEquals(b)
    }

    @JvmStatic
    fun intArrayEquals(a: IntArray?, b: IntArray?): Boolean {
        return a.contentEquals(b)
    }

    @JvmStatic
    fun byteArrayEquals(a: ByteArray?, b: ByteArray?): Boolean {
        return a.contentEquals(b)
    }

    @JvmStatic
    fun longArrayEquals(a: LongArray?, b: LongArray?): Boolean {
        return a.contentEquals(b)
    }

    @JvmStatic
    fun byteArrayToString(a: ByteArray?): String {
        // A null array gives "null", and byteArrayOf(-1, 2) gives "[255, 2]".
        return a?.asUByteArray()?.joinToString(", ", "[", "]") ?: "null"
    }

    @JvmStatic
    fun intArrayToString(a: IntArray?): String {
        return a?.asUIntArray()?.joinToString(", ", "[", "]") ?: "null"
    }

    @JvmStatic
    fun shortArrayToString(a: ShortArray?): String {
        return a?.asUShortArray()?.joinToString(", ", "[", "]") ?: "null"
    }

    @JvmStatic
    fun longArrayToString(a: LongArray?): String {
        return a?.asULongArray()?.joinToString(", ", "[", "]") ?: "null"
    }

    @JvmStatic
    fun slice(array: LongArray, indices: YearRange): List<ULong> {
        if (indices.isEmpty()) {
            return emptyList()
        }
        // copyOfRange's end is exclusive, so 1..3 copies indices 1, 2 and 3. A range outside the
        // array throws.
        return asList(array.copyOfRange(indices.start, indices.endInclusive + 1))
    }
}
