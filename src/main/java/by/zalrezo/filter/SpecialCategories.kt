/*
 * Holds a fixed, ordered list of twelve category ids grouped as special categories.
 */
package by.zalrezo.filter

object SpecialCategories {

    val specialCategoryIds = listOf(
        4030L,
        7010L,
        7020L,
        7030L,
        7040L,
        7060L,
        7070L,
        7080L,
        8020L,
        9010L,
        10020L,
        19030L,
    )
}
