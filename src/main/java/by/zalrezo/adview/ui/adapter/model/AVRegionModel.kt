/*
 * Epoxy model for the region row: it keeps the whole advert and passes only its address to
 * RegionHolder on bind.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVRegionModel : EpoxyModelWithHolder<RegionHolder>() {

    @EpoxyAttribute
    lateinit var advert: AdvertAV

    override fun bind(holder: RegionHolder) {
        super.bind(holder)
        // The advert is lateinit, so it must be set before binding.
        holder.bind(advert.address)
    }

    override fun getDefaultLayout(): Int = R.layout.adview_region_holder_item
}
