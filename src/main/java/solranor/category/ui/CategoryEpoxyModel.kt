/*
 * Renders one row with Epoxy, showing either a parent entity or a category. bind passes the
 * model's parent, category and listener to CategoryHolder.bindItem, which fills the views and
 * installs a click handler. A set parent wins over the category. listener is lateinit and must be
 * assigned before binding.
 */
package solranor.category.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CategoryEpoxyModel : EpoxyModelWithHolder<CategoryEpoxyModel.CategoryHolder>() {

    var parent: ParentEntity? = null

    var category: CategoryEntity? = null

    open var enabled: Boolean = true

    override fun getDefaultLayout() = R.layout.solranor_view_category_entity

    override fun bind(holder: CategoryHolder) {
        super.bind(holder)
        holder.bindItem(parent, category, listener)
    }

    lateinit var listener: Listener

    class CategoryHolder : EditTextEpoxyHolder() {

        val label: TextView by bindViewById(R.id.label)
        val description: TextView by bindViewById(R.id.description)
        val icon: ImageView by bindViewById(R.id.icon)
        val rightArrow: View by bindViewById(R.id.rightArrow)

        fun bindItem(parent: ParentEntity?, category: CategoryEntity?, listener: Listener) {
            // The label and description fall back to the category only when the parent's value is
            // null; an empty parent description is not replaced, so the description view is
            // hidden.
            label.text = parent?.label ?: category?.label
            (parent?.description ?: category?.description)?.let {
                if (it.isNotEmpty()) {
                    description.visibility = View.VISIBLE
                    description.text = it
                } else {
                    description.visibility = View.GONE
                }
            } ?: run {
                description.visibility = View.GONE
            }
            // Only the parent supplies an icon, so a row with only a category never shows one.
            parent?.icon?.let {
                icon.setImageResource(it)
                icon.visibility = View.VISIBLE
            } ?: kotlin.run {
                icon.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            rightArrow.visibility = if (parent != null && parent.value != 25000L) View.VISIBLE else View.INVISIBLE
            // Setting the listener on each bind replaces the handler left by an earlier bind of a
            // recycled view.
            itemView.setOnClickListener {
                // A parent entity takes precedence over a category
                if (parent != null) {
                    listener.onParentSelected(parent)
                } else if (category != null) {
                    listener.onCategorySelected(category)
                }
            }
        }
    }

    interface Listener {
        fun onCategorySelected(category: CategoryEntity)

        fun onAllClicked()

        fun onParentSelected(parent: ParentEntity)
    }
}
