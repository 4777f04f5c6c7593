/*
 * Epoxy model for the category chooser row; the controller sets the optional names and listener,
 * and bind forwards them to CategoryChooserHolder, which picks the prompt or selected look from
 * the names.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import by.zalrezo.feature.vas.limits.R

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CategoryChooserModel : EpoxyModelWithHolder<CategoryChooserHolder>() {

  var categoryName: String? = null
  var childCategoryName: String? = null
  var listener: OnCategoryChooserClickListener? = null

  override fun bind(holder: CategoryChooserHolder) {
    super.bind(holder)
    holder.bind(categoryName, childCategoryName, listener)
  }

  override fun getDefaultLayout(): Int = R.layout.limits_category_chooser_view

  interface OnCategoryChooserClickListener {
    fun onCategoryChooserClick()
    fun onClearCategoryClick()
  }
}
