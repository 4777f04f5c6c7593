/*
 * Epoxy model that renders one row for either a parent entity or a category. bind hands the
 * parent, category and listener straight to the holder. The holder then picks the label, icon,
 * arrow and click target, with the parent taking precedence over the category at every step.
 */
package by.zalrezo.solranor.ui.category.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CategoryViewHolder : EpoxyModelWithHolder<CategoryViewHolder.ViewHolder>() {

    @EpoxyAttribute
    open var showRightArrow: Boolean = true

    @EpoxyAttribute
    var parent: ParentEntity? = null

    @EpoxyAttribute
    var category: CategoryEntity? = null

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.solranor_view_category_entity

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(parent, category, listener)
    }

    interface Listener {

        fun onParentClick(parent: ParentEntity)

        fun onCategoryClick(category: CategoryEntity)

    }

    class ViewHolder : BaseEpoxyHolder() {

        val label by bindView<TextView>(R.id.label)
        val icon by bindView<ImageView>(R.id.icon)
        val rightArrow by bindView<View>(R.id.rightArrow)

        fun bind(
            parent: ParentEntity?,
            category: CategoryEntity?,
            listener: Listener
        ) {
            // The parent label wins; if both entities are null, the text is cleared.
            label.text = parent?.label ?: category?.label
            // The icon comes only from the parent, so category rows always hide it.
            parent?.icon?.let {
                icon.setImageResource(it)
                icon.visibility = View.VISIBLE
            } ?: run {
                icon.visibility = View.GONE
            }

            // INVISIBLE keeps the arrow's layout space, unlike the icon's GONE.
            rightArrow.visibility = when {
                parent != null -> View.VISIBLE
                else -> View.INVISIBLE
            }

            // If both are null, the click does nothing.
            itemView.setOnClickListener {
                when {
                    parent != null -> listener.onParentClick(parent)
                    category != null -> listener.onCategoryClick(category)
                }
            }
        }
    }
}
