/*
 * Describes one category row as an Epoxy model that uses the filter_view_category layout. The
 * category and listener attributes are set through the generated builder. On bind, the holder
 * fills in the label, icon and arrow, and each click on the row is passed to the listener with the
 * bound category.
 */
package by.zalrezo.re.filter.ui.category.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CategoryViewHolder : EpoxyModelWithHolder<CategoryViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var category: CategoryEntity

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.filter_view_category

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(category, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        val label by bindView<TextView>(R.id.label)
        val icon by bindView<ImageView>(R.id.icon)
        val rightArrow by bindView<View>(R.id.rightArrow)

        fun bind(category: CategoryEntity, listener: Listener) {
            label.text = category.label
            // A null icon sets the icon to GONE, so it takes up no space. The arrow below is set
            // to INVISIBLE instead, so it keeps its space.
            if (category.icon != null) {
                icon.setImageResource(category.icon!!)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            rightArrow.visibility = if (category.showRightArrow) View.VISIBLE else View.INVISIBLE
            // The click handler is replaced on every bind. A reused view therefore reports the
            // category bound to it now, not the one it showed before.
            itemView.setOnClickListener { listener.onCategoryClick(category) }
        }
    }

    interface Listener {

        fun onCategoryClick(category: CategoryEntity)

    }
}
