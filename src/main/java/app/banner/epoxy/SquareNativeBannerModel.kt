/*
 * Shows a square native ad as an Epoxy item. bind passes the attributes to the holder, which
 * routes clicks on the whole item to the ad view's media click and then starts the banner load.
 */
package app.banner.epoxy

import android.view.ViewGroup
import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.BannerZalrezoNativeSquareView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.util.UUID

abstract class SquareNativeBannerModel : EpoxyModelWithHolder<SquareNativeBannerModel.SquareNativeBannerHolder>() {
    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var bannerID: String
    @EpoxyAttribute lateinit var uuid: UUID

    override fun getDefaultLayout() = R.layout.banner_item_zalrezo_native_square

    /**
     * The view type is the low 32 bits of the Long id. A recycled view is therefore reused only by
     * a model whose id gives the same value.
     */
    override fun getViewType() = id().toInt()

    override fun bind(holder: SquareNativeBannerHolder) {
        super.bind(holder)

        holder.bindData(helper, bannerID, uuid)
    }

    class SquareNativeBannerHolder : EditTextEpoxyHolder() {
        val root: BannerZalrezoNativeSquareView by bindViewById(R.id.root)

        fun bindData(helper: AdsDependencies, bannerID: String, uuid: UUID) {
            itemView.setOnClickListener { root.performMediaClick() }
            // Fails if the item view is not a ViewGroup
            val group = itemView as ViewGroup

            root.loadBanner(helper, bannerID, uuid)
        }
    }
}
