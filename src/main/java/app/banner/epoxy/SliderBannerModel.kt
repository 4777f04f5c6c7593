/*
 * Shows one native ad already held in SliderData in a square native view as an Epoxy item. bind
 * passes the data to the holder, which binds the ad only when item is non-null.
 */
package app.banner.epoxy

import app.banner.data.SliderData
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.BannerZalrezoNativeSquareView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SliderBannerModel : EpoxyModelWithHolder<SliderBannerModel.SliderBannerHolder>() {
    @EpoxyAttribute lateinit var data: SliderData

    override fun getDefaultLayout() = R.layout.banner_item_slider

    override fun bind(holder: SliderBannerHolder) {
        super.bind(holder)
        holder.bindData(data)
    }

    class SliderBannerHolder : EditTextEpoxyHolder() {
        private val root: BannerZalrezoNativeSquareView by bindViewById(R.id.root)

        fun bindData(data: SliderData) {
            // With a null item, the view keeps whatever it showed before.
            data.item?.let { root.bindNativeAd(it) }
        }
    }
}
