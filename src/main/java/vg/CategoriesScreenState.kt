package vg

import by.zalrezo.category.model.Category

/**
 * The category and subcategory pickers. selectedCategory is null until one is picked; an empty
 * subcategory (id 0) means none is picked. A non-null retryAction reloads the categories.
 */
data class CategoriesScreenState(
    val categories: List<Category.ParentCategory> = emptyList(),
    val selectedCategory: Category.ParentCategory? = null,
    val selectedSubcategory: Category.ChildCategory = Category.ChildCategory.empty(),
    val isCategoriesDialogOpen: Boolean = false,
    val isSubcategoriesDialogOpen: Boolean = false,
    val retryAction: (() -> Unit)? = null,
)
