/*
 * Orders Comparable values descending by swapping the compareTo arguments; reversed() returns the
 * NaturalOrder singleton.
 */
package app.util2

import java.util.Comparator

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
