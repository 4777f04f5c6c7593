/*
 * Renders a native ad row in the listing as an Epoxy model whose holder loads the ad itself. On
 * bind, the model passes the helper, the divider flag and a failure callback to the holder, which
 * registers itself as the helper's load listener. A loaded ad is bound to the inherited views, its
 * info JSON is parsed into ImageBannerData for extra parameters, and the content is shown. Either
 * load or bind failure ends in the callback, which hides the row.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import by.zalrezo.re.banner.helper.DirectNativeBannerHelper
import by.zalrezo.re.banner.helper.ImageBannerData
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.squareup.moshi.Moshi
import com.yandex.mobile.ads.nativeads.NativeGenericAd

import timber.log.Timber

abstract class NativeDirectBannerModel : EpoxyModelWithHolder<NativeDirectBannerModel.DirectNativeBannerHolder>() {

    @EpoxyAttribute
    lateinit var banner: ListingItem.BannerItem

    /**
     * Excluded from the model's equality, so a new helper instance alone does not make Epoxy
     * rebind this row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var nativeBannerHelper: DirectNativeBannerHelper? = null

    @EpoxyAttribute
    var showDivider: Boolean = true

    override fun bind(holder: DirectNativeBannerHolder) {
        super.bind(holder)
        // This callback is the only thing that hides the row when loading fails; on a bind failure
        // the row is hidden first and then again here.
        holder.bind(nativeBannerHelper, showDivider) {
            holder.hide()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.view_banner_native_direct
    }

    class DirectNativeBannerHolder : BannerBaseViewHolder(), DirectNativeBannerHelper.OnNativeAdLoadedListener {
        private var onLoadFailedListener: (() -> Unit)? = null

        fun bind(nativeBannerHelper: DirectNativeBannerHelper?, showDivider: Boolean, onLoadFailedListener: () -> Unit) {
            super.bind(showDivider)
            this.onLoadFailedListener = onLoadFailedListener
            // The failure callback is stored before loading, so even an immediate callback uses
            // the current one; a null helper loads nothing.
            nativeBannerHelper?.loadBanner(itemView.context, this)
        }

        /**
         * Built once per holder and reused for every loaded ad.
         */
        private val moshiAdapter = Moshi.Builder().build().adapter(ImageBannerData::class.java)

        override fun onNativeAdLoaded(ad: NativeGenericAd) {
            try {
                ad.bindNativeAd(nativeAdViewBinder)
                // A null info or a null parse result just skips the extra parameters; malformed
                // JSON throws and falls into the catch below.
                ad.info?.let { adInfo ->
                    moshiAdapter.fromJson(adInfo)?.let { imageBannerData ->
                        bindNativeParameters(imageBannerData)
                    }
                }
                showContent()
            } catch (e: Exception) {
                hide()
                Timber.e(e)
                Timber.e("Failed to bind ad")
                onLoadFailedListener?.invoke()
            }
        }

        override fun onError() {
            Timber.e("Failed to load ad")
            onLoadFailedListener?.invoke()
        }
    }
}
