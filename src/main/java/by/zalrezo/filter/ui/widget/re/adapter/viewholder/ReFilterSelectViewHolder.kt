/*
 * Epoxy model that shows a select-type filter item as a row with a label, a left icon and a right
 * icon, and reports taps through its Listener. The model's bind passes its two Epoxy attributes to
 * ViewHolder.bind, which picks one of two states. With no value, the row shows the title, and the
 * right icon reports a selection. With a value, the row shows that value, and the right icon
 * deletes it only when the item is removable. A tap on the whole row always reports a selection.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.filter.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import filtermodel.FilterItems

import holder.BaseViewHolder

import params.ParamValue

import textstyle.TextAppearanceUtils

abstract class ReFilterSelectViewHolder: EpoxyModelWithHolder<ReFilterSelectViewHolder.ViewHolder>() {

    /**
     * Both attributes are lateinit, so Epoxy must set them before bind runs, or reading them
     * throws.
     */
    @EpoxyAttribute
    lateinit var filterItem: FilterItems.SelectFilterItem

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_re_filter_select
    }

    // 0 lets Epoxy derive the view type from the model class
    override fun getViewType(): Int {
        return 0
    }

    class ViewHolder : BaseViewHolder() {
        val label by bindView<TextView>(R.id.label)
        val leftIcon by bindView<ImageView>(R.id.left_icon)
        val rightIcon by bindView<ImageView>(R.id.right_icon)

        fun bind(
            filterItem: FilterItems.SelectFilterItem,
            listener: Listener
        ) {
            // Each icon is set or cleared on every bind, so a recycled row never keeps another
            // item's drawable.
            if (filterItem.leftIconRes != null) {
                leftIcon.setImageResource(filterItem.leftIconRes!!)
            } else {
                leftIcon.setImageDrawable(null)
            }

            // A null or empty value counts as nothing chosen, so the title is styled as a
            // placeholder.
            if (filterItem.value.isNullOrEmpty()) {
                label.text = filterItem.title
                if (filterItem.rightIconRes != null) {
                    rightIcon.setImageResource(filterItem.rightIconRes!!)
                } else {
                    rightIcon.setImageDrawable(null)
                }
                rightIcon.setOnClickListener {
                    listener.onItemSelected(filterItem)
                }
                TextAppearanceUtils.setTextAppearance(label, R.style.ReFilterTitleText)
                label.setTextColor(ContextCompat.getColor(context, R.color.re_filter_title))
            } else {
                label.text = filterItem.value
                // Removability wins over rightIconRes: a removable item always shows the delete
                // icon, even if it has its own icon.
                if (filterItem.isRemovable) {
                    rightIcon.setImageResource(R.drawable.ic_re_filter_delete)
                } else if (filterItem.rightIconRes != null) {
                    rightIcon.setImageResource(filterItem.rightIconRes!!)
                } else {
                    rightIcon.setImageDrawable(null)
                }
                if (filterItem.isRemovable) {
                    rightIcon.setOnClickListener {
                        listener.onDeleteValue(filterItem.paramValue)
                    }
                } else {
                    // Clearing the click listener stops a recycled icon from firing the previous
                    // item's callback.
                    rightIcon.setOnClickListener(null)
                }
                TextAppearanceUtils.setTextAppearance(label, R.style.ReFilterValueText)
                label.setTextColor(ContextCompat.getColor(context, R.color.re_filter_value))
            }
            itemView.setOnClickListener {
                listener.onItemSelected(filterItem)
            }
        }
    }

    interface Listener {
        fun onItemSelected(parameterValue: FilterItems.SelectFilterItem)

        fun onDeleteValue(parameterValue: ParamValue)
    }
}
