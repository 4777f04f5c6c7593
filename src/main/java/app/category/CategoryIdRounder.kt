/*
 * Drops the last three digits of a category id by integer division and multiplication.
 */
package app.category

/**
 * 111000 -> 111000
 * 3253000 -> 3253000
 * 1023456 -> 1023000
 */
object CategoryIdRounder {
    fun floorToThousand(categoryId: Long): Long {
        val thousand = 1000
        return (categoryId / thousand) * thousand
    }
}
