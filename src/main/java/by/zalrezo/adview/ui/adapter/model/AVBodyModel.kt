/*
 * Epoxy model that passes only advert.body to BodyHolder on bind, so advert must be set first.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_body_holder_item)
abstract class AVBodyModel : EpoxyModelWithHolder<BodyHolder>() {

    @EpoxyAttribute
    lateinit var advert: AdvertAV

    override fun bind(holder: BodyHolder) {
        super.bind(holder)
        holder.bind(advert.body)
    }
}
