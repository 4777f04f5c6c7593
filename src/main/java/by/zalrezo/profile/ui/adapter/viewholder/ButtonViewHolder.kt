/*
 * Renders a form button as an Epoxy model. bind passes the item and listener to the view holder,
 * which shows the item's title resource as the SelectView text. On a tap, the holder calls
 * Android.hideKeyboard on the tapped view, then passes the same item to onButtonClick.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ButtonViewHolder : EpoxyModelWithHolder<ButtonViewHolder.ViewHolder>() {

    /**
     * Both fields are lateinit, so the caller must assign them before bind reads them.
     */
    lateinit var button: ProfileFormItem.Button
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(button, listener)
    }

    override fun getDefaultLayout() = R.layout.profile_view_button

    class ViewHolder : BaseEpoxyHolder() {

        private val select by bindView<SelectView>(R.id.select)

        fun bind(item: ProfileFormItem.Button, listener: Listener) {
            select.setText(context.getString(item.title))
            select.setOnClickListener {
                Android.hideKeyboard(it)
                listener.onButtonClick(item)
            }
        }
    }

    interface Listener {
        fun onButtonClick(buttonItem: ProfileFormItem.Button)
    }

}
