/*
 * Epoxy model that shows an address as a SelectView with a title, the current value, and arrow and
 * geotag icons. bind passes the model's address and listener to its holder. The holder sends taps
 * and clears back to the listener and uses the base holder to set the required-field text, the
 * error and the bottom margin.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.re.ui.widget.select.SelectView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AddressViewHolder : EpoxyModelWithHolder<AddressViewHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.solranor_view_address

    /**
     * Both attributes must be set before bind runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var address: PelleMexItem.Address

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(address, listener)
    }

    class ViewHolder : BaseAdvertItemViewHolder() {

        private val select: SelectView by bindView(R.id.select)

        fun bind(address: PelleMexItem.Address, listener: Listener) {
            select.setText(address.value)
            select.setTitle(address.label)
            select.setRightIcon(R.drawable.kufarui_ic_arrow_right)
            select.setLeftIcon(R.drawable.ic_geotag_24dp)
            select.setOnClickListener {
                listener.onAddressClick(address)
            }
            select.setOnClearListener {
                listener.onAddressClear(address)
            }
            // Order matters here. showError runs next, and its margin call overwrites this one.
            // With a SelectView it always passes true, so the bottom margin ends at Android.dp(4)
            // even for optional fields.
            showRequiredText(select, address.isRequired)
            showError(select, address.error)
        }
    }

    interface Listener {
        fun onAddressClick(address: PelleMexItem.Address)
        fun onAddressClear(address: PelleMexItem.Address)
    }
}
