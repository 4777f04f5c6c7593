/*
 * Internal Epoxy model that hands the whole AdvertAV to DateIdHolder on bind, leaving the choice
 * of fields to the holder; advert must be set before binding.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_date_id_holder_item)
internal abstract class AVDateIdModel : EpoxyModelWithHolder<DateIdHolder>() {

    @EpoxyAttribute
    lateinit var advert: AdvertAV

    override fun bind(holder: DateIdHolder) {
        super.bind(holder)
        holder.bind(advert)
    }
}
