/*
 * Returns the largest of several Ints, or the larger of two comparable values.
 */
package app.util2

open class MaxUtils {
    companion object {

        @JvmStatic
        fun maxOfInts(a: Int, vararg other: Int): Int {
            // The loop starts from a, so maxOfInts(4) with no other values returns 4.
            var max = a
            for (i in other) {
                max = maxOf(max, i)
            }
            return max
        }

        @JvmStatic
        fun <T : Comparable<T>> maxOfPair(a: T, b: T): T =
            if (a >= b) a else b

    }

}
