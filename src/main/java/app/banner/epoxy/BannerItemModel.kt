/*
 * Shows a standard banner ad as one Epoxy list item. The generated subclass sets the four
 * attributes, and bind passes them to the holder, which starts the load on the BannerView. Each
 * time the view is attached to the window, its placeholder is resized to adSize. All lateinit
 * attributes must be set before bind, or reading them throws.
 */
package app.banner.epoxy

import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.banner.BannerView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.yandex.mobile.ads.banner.BannerAdSize
import java.util.UUID

abstract class BannerItemModel : EpoxyModelWithHolder<BannerItemModel.BannerItemHolder>() {

    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var adSize: BannerAdSize
    @EpoxyAttribute lateinit var blockId: String
    @EpoxyAttribute lateinit var uuid: UUID

    override fun getDefaultLayout(): Int = R.layout.banner_item

    override fun bind(holder: BannerItemHolder) {
        super.bind(holder)
        holder.bindData(helper, adSize, blockId, uuid)
    }

    /**
     * Runs after bind on every attach, so a recycled view gets its placeholder sized for this
     * model's adSize.
     */
    override fun onViewAttachedToWindow(holder: BannerItemHolder) {
        super.onViewAttachedToWindow(holder)
        holder.updatePlaceholderSize(adSize)
    }

    class BannerItemHolder : EditTextEpoxyHolder() {
        val bannerView: BannerView by bindViewById(R.id.bv_banner_item)

        fun bindData(bannerHelper: AdsDependencies, size: BannerAdSize, blockId: String, uuid: UUID) {
            bannerView.loadBanner(bannerHelper, blockId, size, uuid)
        }

        fun updatePlaceholderSize(adSize: BannerAdSize) {
            bannerView.setPlaceHolderSize(adSize)
        }
    }
}
