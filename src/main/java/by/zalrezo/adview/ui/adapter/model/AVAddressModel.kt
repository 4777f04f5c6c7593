/*
 * Epoxy model for the address row that builds the shown text from the advert's metro list and
 * passes it, with a map-click listener, to AddressHolder.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_address_holder_item)
abstract class AVAddressModel : EpoxyModelWithHolder<AddressHolder>() {

    interface Listener {
        fun onMapClick()
    }

    @EpoxyAttribute
    lateinit var advert: AdvertAV

    @EpoxyAttribute
    lateinit var listener: AVAddressModel.Listener

    override fun bind(holder: AddressHolder) {
        super.bind(holder)
        // Null when metro is null; otherwise entries are joined by comma and space, e.g.
        // listOf("A", "B") becomes "A, B".
        val address = advert.metro?.joinToString(", ")
        holder.bind(address, listener)
    }
}
