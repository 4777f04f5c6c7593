/*
 * Epoxy model that inflates the general mini-advert layout and passes its attributes to the shared
 * holder's bind. @EpoxyModelClass makes Epoxy generate the concrete subclass that callers
 * instantiate.
 */
package by.zalrezo.adverts.design.viewholder

import by.zalrezo.adverts.design.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.ribbons.ui.RibbonDecorator

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AdvertMiniGeneralViewHolder : EpoxyModelWithHolder<AdvertMiniBaseViewHolder>() {

    /**
     * DoNotHash leaves this attribute out of the model's equals and hashCode, so Epoxy diffing
     * won't rebind when only this value changes.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var advert: ListingAdvert

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: AdvertMiniBaseViewHolder.Listener

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var ribbonDecorator: RibbonDecorator

    @EpoxyAttribute
    var showDivider: Boolean = true

    override fun getDefaultLayout(): Int = R.layout.view_advert_mini_general

    override fun bind(holder: AdvertMiniBaseViewHolder) {
        // The base binding runs first, then the holder fills the row from the current attributes.
        super.bind(holder)
        holder.bind(advert, ribbonDecorator, listener, showDivider)
    }
}
