/*
 * Shows a vertical native ad as an Epoxy item. bind passes the attributes and isImageSquare to the
 * holder. The holder loads the banner with the chosen image aspect, then routes item clicks to the
 * ad's media click.
 */
package app.banner.epoxy

import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.BannerZalrezoNativeVerticalView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.util.UUID

abstract class VerticalNativeBannerModel : EpoxyModelWithHolder<VerticalNativeBannerModel.VerticalNativeBannerHolder>() {
    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var bannerID: String
    @EpoxyAttribute lateinit var uuid: UUID
    /**
     * False unless set on the model; passed unchanged to loadBannerWithAspect on each bind.
     */
    @EpoxyAttribute open var isImageSquare: Boolean = false

    override fun getDefaultLayout() = R.layout.banner_item_zalrezo_native_vertical

    /**
     * The view type is the low 32 bits of the Long id, so recycled views are matched per id value.
     */
    override fun getViewType() = id().toInt()

    override fun bind(holder: VerticalNativeBannerHolder) {
        super.bind(holder)

        holder.bindData(helper, bannerID, uuid, isImageSquare)
    }

    class VerticalNativeBannerHolder : EditTextEpoxyHolder() {
        val root: BannerZalrezoNativeVerticalView by bindViewById(R.id.root)

        fun bindData(helper: AdsDependencies, bannerID: String, uuid: UUID, isImageSquare: Boolean) {
            root.loadBannerWithAspect(helper, bannerID, uuid, isImageSquare)
            itemView.setOnClickListener { root.performMediaClick() }
        }
    }
}
