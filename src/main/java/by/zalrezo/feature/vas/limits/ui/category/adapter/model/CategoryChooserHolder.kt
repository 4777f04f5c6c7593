/*
 * Holder for the category chooser row with two looks. With no names it shows the all-categories
 * prompt and an arrow; otherwise it shows both names and a close icon that clears the selection.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class CategoryChooserHolder : BaseEpoxyHolder() {
  private val category: TextView by bindView(R.id.categoryName)
  private val childCategory: TextView by bindView(R.id.childCategoryName)
  private val icon: ImageView by bindView(R.id.icon)

  fun bind(categoryName: String?, childCategoryName: String?,
           listener: CategoryChooserModel.OnCategoryChooserClickListener?) {

    // Both names must be null or empty to show the prompt; one non-empty name is enough for the
    // selected look.
    if (categoryName.isNullOrEmpty() && childCategoryName.isNullOrEmpty()) {
      category.setText(R.string.choose_all_categories)
      childCategory.visibility = View.INVISIBLE
      icon.setImageResource(R.drawable.kufarui_ic_arrow_right)
      icon.setOnClickListener(null)
    } else {
      category.text = categoryName
      childCategory.visibility = View.VISIBLE
      childCategory.text = childCategoryName
      icon.setImageResource(R.drawable.zalrezo_ui_ic_close)
      icon.setOnClickListener { listener?.onClearCategoryClick() }
    }

    // Row taps go to onCategoryChooserClick in both looks; with a null listener they do nothing.
    itemView.setOnClickListener { listener?.onCategoryChooserClick() }
  }
}
