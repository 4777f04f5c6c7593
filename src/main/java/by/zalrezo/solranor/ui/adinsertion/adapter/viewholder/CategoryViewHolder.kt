/*
 * Epoxy model that shows a category as a SelectView with a title, a value and an arrow, and
 * reports taps and clears to its listener. Its holder extends BaseEpoxyHolder rather than
 * BaseAdvertItemViewHolder, so no required text, error or margin is set.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CategoryViewHolder : EpoxyModelWithHolder<CategoryViewHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.solranor_view_category

    @EpoxyAttribute
    lateinit var category: PelleMexItem.Category

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(category, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val select: SelectView by bindView(R.id.select)

        fun bind(category: PelleMexItem.Category, listener: Listener) {
            select.setText(category.value)
            select.setTitle(category.label)
            select.setRightIcon(R.drawable.kufarui_ic_arrow_right)
            // This is set on every bind from the item, so a recycled view takes the new category's
            // enabled state instead of the last one's.
            select.isEnabled = category.isEnabled
            select.setOnClickListener {
                listener.onCategoryClick(category)
            }
            // Clearing reports the same category object through onClearClick, and the listener
            // decides what clearing means.
            select.setOnClearListener {
                listener.onClearClick(category)
            }
        }
    }

    interface Listener {
        fun onCategoryClick(selectItem: PelleMexItem.Category)
        fun onClearClick(selectItem: PelleMexItem.Category)
    }
}
