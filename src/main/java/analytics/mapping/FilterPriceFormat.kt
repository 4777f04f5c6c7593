package analytics.mapping

import by.zalrezo.filter.Filter

// "parent > category" when both ids are set, the positive parent id alone, otherwise "0000".
internal fun Filter.formatPriceRange(): String {
    val category = categoryId
    val parentCategory = getParentCategoryId()
    return when {
        category != null && parentCategory != null -> "$parentCategory > $category"
        // A zero or negative parent id alone falls through to "0000"; a set category with no
        // parent also yields "0000".
        parentCategory != null && parentCategory > 0 -> "$parentCategory"
        else -> "0000"
    }
}
