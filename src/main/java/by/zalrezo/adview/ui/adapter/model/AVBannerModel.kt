/*
 * Epoxy model for the advert banner that overrides holder creation so BannerHolder is built with
 * the AvBannerHelper, then binds the advert using that same helper.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.re.banner.helper.AvBannerHelper

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_banner_holder_item)
internal abstract class AVBannerModel : EpoxyModelWithHolder<BannerHolder>() {
    @EpoxyAttribute
    lateinit var advert: AdvertAV

    @EpoxyAttribute
    lateinit var avBannerHelper: AvBannerHelper

    /**
     * Builds the holder with the helper, so avBannerHelper must be set before Epoxy asks for a new
     * holder, not only before bind.
     */
    override fun createNewHolder(parent: android.view.ViewParent): BannerHolder {
        return BannerHolder(avBannerHelper)
    }

    override fun bind(holder: BannerHolder) {
        super.bind(holder)
        holder.bind(advert, avBannerHelper)
    }
}
