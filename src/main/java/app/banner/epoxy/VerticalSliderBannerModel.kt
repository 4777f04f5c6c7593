/*
 * Shows a native ad already held in SliderData in a vertical native view as an Epoxy item. The
 * holder binds it only when item is non-null; otherwise the view is left as it was.
 */
package app.banner.epoxy

import app.banner.data.SliderData
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.BannerZalrezoNativeVerticalView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class VerticalSliderBannerModel : EpoxyModelWithHolder<VerticalSliderBannerModel.VerticalSliderBannerHolder>() {
    @EpoxyAttribute lateinit var data: SliderData

    override fun getDefaultLayout() = R.layout.banner_slider_vertical

    override fun bind(holder: VerticalSliderBannerHolder) {
        super.bind(holder)
        holder.bindData(data)
    }

    class VerticalSliderBannerHolder : EditTextEpoxyHolder() {
        private val root: BannerZalrezoNativeVerticalView by bindViewById(R.id.root)

        fun bindData(data: SliderData) {
            data.item?.let { root.bindNativeAd(it) }
        }
    }
}
