/*
 * Holder for a parent category row: it shows the name, sets the icon when a drawable id is given,
 * and sends row taps with the parent category to the controller's listener.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.category.model.Category
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class ParentCategoryHolder : BaseEpoxyHolder() {
  private val name: TextView by bindView(R.id.name)
  private val icon: ImageView by bindView(R.id.icon)

  fun bind(category: Category.ParentCategory, imageRes: Int?, onCategoryClickListener: CategoriesEpoxyController.OnCategoryClickListener?) {

    name.text = category.name
    // With a null imageRes the icon keeps whatever image it already shows.
    imageRes?.let { icon.setImageResource(it) }

    itemView.setOnClickListener {
      onCategoryClickListener?.onCategoryClick(category)
    }
  }
}
