package category

/**
 * Category ids are grouped by thousands: a category's parent is its id rounded down to whole
 * thousands, so 25010 belongs to 25000 and 1010 to 1000.
 */
object IdFormatter {

    /**
     * The parent id of the first category in a "cat" query value, "1010" or "v.or:1010,1020"
     * alike; null when no number can be read.
     */
    fun toCategoryId(cat: String?): Long? =
        cat?.substringAfter(":")?.split(",")?.firstOrNull()?.trim()?.toLongOrNull()?.let { toParentId(it) }

    fun fromCategoryId(categoryId: Long?): Long? = categoryId?.let { toParentId(it) }

    fun toParentId(categoryId: Long): Long = categoryId / 1000 * 1000

    fun parentId(categoryId: Long): Long = toParentId(categoryId)
}
