/*
 * Binds a select-style profile field as an Epoxy model: the ViewHolder shows the item's title
 * resource and current value in a SelectView and forwards clicks and clears to the listener. There
 * is no unbind step; each bind sets both listeners again with the newly bound item.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SelectViewHolder : EpoxyModelWithHolder<SelectViewHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.profile_view_select

    @EpoxyAttribute
    lateinit var select: ProfileFormItem.Select

    @EpoxyAttribute
    lateinit var listener: Listener

    interface Listener {

        /**
         * Triggered on any select item clicking
         * @param [selectItem] the clicked select item
         */
        fun onSelectClick(selectItem: ProfileFormItem.Select)

        /**
         * Triggered on select item clear button clicking
         * @param [selectItem] the cleared select item
         */
        fun onSelectClear(selectItem: ProfileFormItem.Select)
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(select, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val select by bindView<SelectView>(R.id.select)

        /**
         * Both callbacks capture this item instance, so the listener receives the exact object
         * bound here rather than one looked up by position.
         */
        fun bind(item: ProfileFormItem.Select, listener: Listener) {
            select.setTitle(context.getString(item.title))
            select.setText(item.value)

            select.setOnClickListener {
                listener.onSelectClick(item)
            }
            select.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onSelectClear(item)
                }
            })
        }
    }
}
