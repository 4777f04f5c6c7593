package analytics.rudder

import category.IdFormatter

internal object SearchParamMapper {
    /**
     * Only these three codes are mapped explicitly; any other non-null code, including unknown
     * ones, is reported as PublishedTime.
     */
    fun mapSortOrder(sort: String?): String? = when (sort) {
        "lst.d" -> "NewestDesc"
        "prc.a" -> "PriceAsc"
        "prc.d" -> "PriceDesc"
        null -> null
        else -> "PublishedTime"
    }

    /**
     * Constructs a hierarchical category path string.
     *
     * - When both [parentId] and [categoryId] are present: "parentId > categoryId"
     * - When only [categoryId] is present: the first part comes from [IdFormatter] for [categoryId]
     * - Returns null otherwise.
     */
    fun buildCategoryPath(parentId: Long?, categoryId: Long?): String? = when {
        parentId != null && categoryId != null -> "$parentId > $categoryId"
        // Example: with no parentId, categoryId 1010 gives "<IdFormatter.parentId(1010)> > 1010".
        categoryId != null -> "${IdFormatter.parentId(categoryId)} > $categoryId"
        else -> null
    }

    fun mapCondition(condition: Int?): String? = when (condition) {
        null -> null
        // Only 2 means new; every other value counts as used.
        2 -> "new"
        else -> "used"
    }

    fun mapCompany(company: Int?): String? = when (company) {
        null -> null
        // Only 1 means pro; every other value counts as private.
        1 -> "pro"
        else -> "private"
    }
}
