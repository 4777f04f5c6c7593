package categories

/**
 * The top-level (global) category of a category id: the id rounded down to its thousand, so 1010
 * gives 1000. A null id stays null.
 */
fun Long?.getGlobalCategoryId(): Long? = this?.let { it / 1000 * 1000 }
