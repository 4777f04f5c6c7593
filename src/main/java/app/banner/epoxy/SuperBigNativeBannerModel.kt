/*
 * Shows a super big native ad as an Epoxy item with per-model top and bottom margins. bind
 * forwards the attributes to the holder. The holder routes item clicks to the ad's media click,
 * applies the margins and then starts the load.
 */
package app.banner.epoxy

import android.view.View
import android.view.ViewGroup
import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.banner.BannerZalrezoNativeSuperBigView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.util.UUID

abstract class SuperBigNativeBannerModel : EpoxyModelWithHolder<SuperBigNativeBannerModel.SuperBigNativeBannerHolder>() {
    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var bannerID: String
    @EpoxyAttribute lateinit var uuid: UUID
    @EpoxyAttribute var marginTop: Int = Android.dpToPxInt(8)
    @EpoxyAttribute var marginBottom: Int = Android.dpToPxInt(8)

    override fun getDefaultLayout() = R.layout.banner_item_zalrezo_native_super_big

    /**
     * The view type is the uuid's hash, so models with the same uuid share recycled views. uuid
     * must be set before Epoxy asks for the view type, or the lateinit read throws.
     */
    override fun getViewType() = uuid.hashCode()

    override fun bind(holder: SuperBigNativeBannerHolder) {
        super.bind(holder)
        holder.bindData(helper, bannerID, marginBottom, marginTop, uuid)
    }

    class SuperBigNativeBannerHolder : EditTextEpoxyHolder() {
        val root: BannerZalrezoNativeSuperBigView by bindViewById(R.id.root)

        /**
         * Left and right margins are copied back unchanged; only top and bottom come from the
         * model. Without margin layout params, the margins are skipped but the load still runs.
         */
        fun bindData(helper: AdsDependencies, bannerID: String, marginBottom: Int, marginTop: Int, uuid: UUID) {
            itemView.setOnClickListener { root.performMediaClick() }
            val view: View = root
            val marginLeft = view.marginLeft
            val marginRight = view.marginRight
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.leftMargin = marginLeft
                params.rightMargin = marginRight
                params.bottomMargin = marginBottom
                params.topMargin = marginTop
            }

            root.loadBanner(helper, bannerID, uuid)
        }
    }
}
