/*
 * Epoxy model that shows an address item in a SelectView: bind passes the address and listener to
 * the holder, which sets text, title and icons, sends clicks and clear actions to the listener,
 * and applies the required marker and the field error.
 */
package app.models2

import pellemex.PelleMexItem
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.compose.ui.R as UiR

abstract class AddressModel : EpoxyModelWithHolder<AddressModel.AddressHolder>() {

    @EpoxyAttribute
    lateinit var address: PelleMexItem.Address

    /**
     * Left out of the model hash, so a new listener instance alone is not treated as a model
     * change when diffing.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: AddressListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_address
    }

    override fun bind(holder: AddressHolder) {
        super.bind(holder)
        holder.bindAddress(address, listener)
    }

    interface AddressListener {
        fun onAddressClick(address: PelleMexItem.Address)
        fun onAddressClear(address: PelleMexItem.Address)
    }

    class AddressHolder : FieldValidationBase() {

        val select by bindViewById<SelectView>(R.id.select)

        fun bindAddress(address: PelleMexItem.Address, listener: AddressListener) {
            with(select) {
                setText(address.value)
                setTitle(address.label)
                setRightIcon(UiR.drawable.basic_ic_chevron_bold_right)
                setLeftIcon(UiR.drawable.basic_ic_geotag_filled)
            }
            // Both listeners are replaced on every bind, so a recycled view reports the address it
            // currently shows.
            select.setOnClickListener { listener.onAddressClick(address) }
            select.setOnClearListener(
                object : SelectView.OnClearListener {
                    override fun onClear() {
                        listener.onAddressClear(address)
                    }
                }
            )
            setRequiredIndicator(select, address.isRequired)
            setFieldError(select, address.error)
        }
    }
}
