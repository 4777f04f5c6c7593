/*
 * Epoxy model for one shop-address row. The item and listener attributes are handed to the holder
 * on bind. The holder fills a SelectView with a numbered title and the address text. It routes
 * taps to onSelect and the clear action to onClear, both for that same item.
 */
package app.settings.generalinfo

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AddressModel : EpoxyModelWithHolder<AddressModel.AddressHolder>() {

    @EpoxyAttribute
    lateinit var item: GeneralInfoItem.Address

    @EpoxyAttribute
    lateinit var listener: AddressListener

    override fun getDefaultLayout(): Int {
        return R.layout.settings_view_general_info_address
    }

    override fun bind(holder: AddressHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    interface AddressListener {

        fun onSelect(item: GeneralInfoItem.Address)

        fun onClear(item: GeneralInfoItem.Address)
    }

    class AddressHolder : EditTextEpoxyHolder() {

        private val select: SelectView by bindViewById(R.id.select)

        fun bindItem(item: GeneralInfoItem.Address, listener: AddressListener) {
            // The title is numbered from the second address on: num 0 shows the bare label, and
            // num 1 shows the label followed by " 2".
            val title = if (item.num == 0) {
                context.getString(by.zalrezo.resources.R.string.settings_general_info_shop_address)
            } else {
                context.getString(by.zalrezo.resources.R.string.settings_general_info_shop_address) + " " + (item.num + 1)
            }
            select.setTitle(title)
            select.setOnClickListener {
                listener.onSelect(item)
            }
            // The clear callback is wrapped in AddressClearListener so it carries the same item
            // that was bound with it.
            select.setOnClearListener(AddressClearListener(listener, item))
            // With an office, the text is "address, office". Without one it is the address alone,
            // or null when shopAddress is null.
            val addressText = item.shopAddress?.office?.let { "${item.shopAddress.address}, $it" } ?: item.shopAddress?.address
            select.setText(addressText)
        }

        /**
         * Adapts SelectView's parameterless clear callback into AddressListener.onClear for a
         * fixed item.
         */
        internal class AddressClearListener(
                private val listener: AddressListener,
                private val item: GeneralInfoItem.Address
        ) : SelectView.OnClearListener {

            override fun onClear() {
                listener.onClear(item)
            }
        }
    }
}
