/*
 * Six actions: two carry the picked parent or child category, the other four open or close one of
 * the two picker dialogs and carry no data.
 */
package vg

import by.zalrezo.category.model.Category

/** What the categories screen asks its view model for. */
sealed interface CategoriesScreenAction {
    data class SelectCategory(val category: Category.ParentCategory) : CategoriesScreenAction
    data class SelectSubcategory(val subcategory: Category.ChildCategory) : CategoriesScreenAction
    data object OpenCategoriesDialog : CategoriesScreenAction
    data object CloseCategoriesDialog : CategoriesScreenAction
    data object OpenSubcategoriesDialog : CategoriesScreenAction
    data object CloseSubcategoriesDialog : CategoriesScreenAction
}
