/*
 * Epoxy model for one child category row; category is lateinit and must be set before bind, which
 * forwards it with the optional listener to ChildCategoryHolder using limits_category_view.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import by.zalrezo.category.model.Category
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ChildCategoryModel : EpoxyModelWithHolder<ChildCategoryHolder>() {

  lateinit var category: Category.ChildCategory
  var listener: CategoriesEpoxyController.OnCategoryClickListener? = null

  override fun bind(holder: ChildCategoryHolder) {
    super.bind(holder)
    holder.bind(category, listener)
  }

  override fun getDefaultLayout(): Int = R.layout.limits_category_view
}
