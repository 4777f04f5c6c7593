/*
 * Holds two fixed sets of Long filter ids: defaults and extras.
 */
package by.zalrezo.filter.data

object FilterIdSets {

    val defaultIds: Set<Long> = setOf(
        1000L,
        25000L,
        2000L,
    )

    val extraIds: Set<Long> = setOf(
        13000L,
    )
}
