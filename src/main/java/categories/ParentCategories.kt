package categories

import by.zalrezo.category.model.Category.ParentCategory

/**
 * The category tree as the backend sends it: the parent categories in backend order, each with its
 * subcategories.
 */
class ParentCategories(val categories: List<ParentCategory>)
