/*
 * Holder for a child category row: it shows the category name and reports a tap on the whole row,
 * with the child category itself, to the controller's listener; a null listener ignores taps.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import android.widget.TextView

import by.zalrezo.category.model.Category
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class ChildCategoryHolder : BaseEpoxyHolder() {
  private val name: TextView by bindView(R.id.name)

  fun bind(category: Category.ChildCategory, onCategoryClickListener: CategoriesEpoxyController.OnCategoryClickListener?) {

    name.text = category.name

    itemView.setOnClickListener { onCategoryClickListener?.onCategoryClick(category) }
  }
}
