/*
 * Puts a SlidersView in an Epoxy item using the vertical sliders layout. bind forwards the ads
 * dependencies, banner ID and uuid, and the holder calls load with them on every bind. The view
 * type is Epoxy's default, taken from the layout.
 */
package app.banner.epoxy

import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.R
import by.zalrezo.re.banner.SlidersView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.util.UUID

abstract class VerticalSlidersBannerModel : EpoxyModelWithHolder<VerticalSlidersBannerModel.VerticalSlidersBannerHolder>() {
    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var bannerID: String
    @EpoxyAttribute lateinit var uuid: UUID

    override fun getDefaultLayout() = R.layout.banner_item_sliders_vertical

    override fun bind(holder: VerticalSlidersBannerHolder) {
        super.bind(holder)
        holder.bindData(helper, bannerID, uuid)
    }

    class VerticalSlidersBannerHolder : EditTextEpoxyHolder() {
        val root: SlidersView by bindViewById(R.id.root)

        fun bindData(
            helper: AdsDependencies,
            bannerID: String,
            uuid: UUID
        ) {
            root.load(helper, bannerID, uuid)
        }
    }
}
