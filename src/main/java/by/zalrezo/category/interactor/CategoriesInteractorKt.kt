/*
 * Merges the subcategories of every parent into one map keyed by child id; on duplicate ids the
 * later child wins.
 */
@file:JvmName("CategoriesInteractorKt")

package by.zalrezo.category.interactor

import by.zalrezo.category.model.Category.ChildCategory
import by.zalrezo.category.model.Category.ParentCategory

fun List<ParentCategory>.flattenChildCategoriesToMap(): Map<Long, ChildCategory> {
    return this
        .flatMap { it.subcategories }
        .associateBy { it.id }
}
