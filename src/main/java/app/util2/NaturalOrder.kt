/*
 * Orders Comparable values ascending by compareTo; reversed() returns the ReverseNaturalOrder
 * singleton.
 */
package app.util2

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
