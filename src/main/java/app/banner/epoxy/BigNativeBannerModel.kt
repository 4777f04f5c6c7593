/*
 * Shows a big native ad as an Epoxy list item with per-model top and bottom margins. bind passes
 * the attributes to the holder. The holder routes item clicks to the ad's media click, applies the
 * margins and then starts the banner load.
 */
package app.banner.epoxy

import android.view.View
import android.view.ViewGroup
import app.ads2.AdsDependencies
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.banner.BannerZalrezoNativeBigView
import by.zalrezo.re.banner.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.util.UUID

abstract class BigNativeBannerModel : EpoxyModelWithHolder<BigNativeBannerModel.BigNativeBannerHolder>() {
    @EpoxyAttribute lateinit var helper: AdsDependencies
    @EpoxyAttribute lateinit var bannerID: String
    @EpoxyAttribute lateinit var uuid: UUID
    /**
     * The default is 8 dp converted to pixels when the model is created; marginBottom has the same
     * default.
     */
    @EpoxyAttribute var marginTop: Int = Android.dpToPxInt(8)
    @EpoxyAttribute var marginBottom: Int = Android.dpToPxInt(8)

    override fun getDefaultLayout() = R.layout.banner_item_zalrezo_native_big

    /**
     * toInt keeps only the low 32 bits of the Long id, so a recycled view is reused only by a
     * model with the same value.
     */
    override fun getViewType() = id().toInt()

    override fun bind(holder: BigNativeBannerHolder) {
        super.bind(holder)

        holder.bindData(helper, bannerID, marginBottom, marginTop, uuid)
    }

    class BigNativeBannerHolder : EditTextEpoxyHolder() {
        val root: BannerZalrezoNativeBigView by bindViewById(R.id.root)

        /**
         * Margins arrive bottom before top, matching the call in bind. Left and right margins are
         * read and written back unchanged. Without margin layout params, only the click listener
         * and the load run.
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
