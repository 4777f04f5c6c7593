package by.zalrezo.feature.vas.limits.ui.category.adapter

import by.zalrezo.category.model.Category
import by.zalrezo.feature.vas.limits.ui.category.CategoryStaticData
import by.zalrezo.feature.vas.limits.ui.category.adapter.model.childCategory
import by.zalrezo.feature.vas.limits.ui.category.adapter.model.parentCategory
import com.airbnb.epoxy.EpoxyController

/**
 * The category list of the limits' category chooser: a row per parent category (with its group
 * icon) and per child category, in the order given. isDefaultLanguage picks the Russian names,
 * otherwise the Belarusian ones.
 */
class CategoriesEpoxyController(private val isDefaultLanguage: Boolean) : EpoxyController() {

    interface OnCategoryClickListener {
        fun onCategoryClick(category: Category)
    }

    private var listener: OnCategoryClickListener? = null

    private var categories: List<Category> = emptyList()

    fun setListener(listener: OnCategoryClickListener?) {
        this.listener = listener
        requestModelBuild()
    }

    fun setCategories(categories: List<Category>) {
        this.categories = categories
        requestModelBuild()
    }

    override fun buildModels() {
        categories.forEach { category ->
            when (category) {
                is Category.ParentCategory -> parentCategory {
                    id("parent", category.id)
                    category(category)
                    name(if (isDefaultLanguage) category.nameRu else category.nameBy)
                    iconResId(CategoryStaticData.getParentIcon(category.id))
                    listener(listener)
                }
                is Category.ChildCategory -> childCategory {
                    id("child", category.id)
                    category(category)
                    listener(listener)
                }
            }
        }
    }
}
