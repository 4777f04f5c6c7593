/*
 * Puts a SlidersView in an Epoxy list item. bind hands the ads dependencies, banner ID and uuid to
 * the holder, which calls SlidersView.load with them on every bind. getViewType is not overridden,
 * so the view type comes from the layout.
 */
package app.banner.epoxy

import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.R
import by.zalrezo.re.banner.SlidersView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.util.UUID

abstract class SlidersBannerModel : EpoxyModelWithHolder<SlidersBannerModel.SlidersBannerHolder>() {
    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var bannerID: String
    @EpoxyAttribute lateinit var uuid: UUID

    override fun getDefaultLayout() = R.layout.banner_item_sliders

    override fun bind(holder: SlidersBannerHolder) {
        super.bind(holder)
        holder.bindData(helper, bannerID, uuid)
    }

    class SlidersBannerHolder : EditTextEpoxyHolder() {
        private val root: SlidersView by bindViewById(R.id.root)

        fun bindData(helper: AdsDependencies, bannerID: String, uuid: UUID) {
            root.load(helper, bannerID, uuid)
        }
    }
}
