/*
 * Epoxy model for a native ad row. On bind, the holder stores a failure callback and asks
 * NativeBannerHelper to load an ad, with the holder as the callback target. The helper answers
 * through onNativeAdLoaded or onError. On unbind the model calls helper.unbind. The model passes
 * an empty lambda as the failure callback, so failures are only logged.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import by.zalrezo.re.banner.helper.ImageBannerData
import by.zalrezo.re.banner.helper.NativeBannerHelper
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.yandex.mobile.ads.nativeads.NativeGenericAd

import timber.log.Timber

abstract class NativeBannerViewModel : EpoxyModelWithHolder<NativeBannerViewModel.NativeBannerHolder>() {

    @EpoxyAttribute lateinit var nativeBannerHelper: NativeBannerHelper
    @EpoxyAttribute lateinit var banner: ListingItem.BannerItem
    @EpoxyAttribute var showDivider = true

    override fun bind(holder: NativeBannerHolder) {
        super.bind(holder)
        holder.bind(nativeBannerHelper, showDivider) { }
    }

    override fun unbind(holder: NativeBannerHolder) {
        super.unbind(holder)
        nativeBannerHelper.unbind()
    }

    class NativeBannerHolder :
        BannerBaseViewHolder(), NativeBannerHelper.OnNativeAdLoadedListener {

        /**
         * Turns the JSON in ad.info into ImageBannerData. Each holder instance builds its own
         * adapter.
         */
        private var moshiAdapter: JsonAdapter<ImageBannerData> =
            Moshi.Builder().build().adapter(ImageBannerData::class.java)

        /**
         * Stays null until the first bind, and the ?.invoke calls skip it while unset.
         */
        private var onLoadFailedListener: (() -> Unit)? = null

        fun bind(
            nativeBannerHelper: NativeBannerHelper,
            showDivider: Boolean,
            onLoadFailedListener: () -> Unit
        ) {
            super.bind(showDivider)

            this.onLoadFailedListener = onLoadFailedListener

            nativeBannerHelper.loadBanner(itemView.context, this)
        }

        override fun onNativeAdLoaded(ad: NativeGenericAd) {
            try {
                // The view is bound first, then the optional extra parameters, then showContent.
                // An exception from any of these steps, including malformed JSON, skips
                // showContent and goes to the failure callback.
                ad.bindNativeAd(nativeAdViewBinder)

                ad.info?.let {
                    val data = moshiAdapter.fromJson(it)

                    // fromJson returns null for a JSON null literal. In that case, or when info is
                    // null, only the standard ad fields are bound.
                    if (data != null) {
                        bindNativeParameters(data)
                    }
                }

                showContent()
            }
            catch (ex: Exception) {
                Timber.e(ex)
                Timber.e("Failed to bind ad")
                onLoadFailedListener?.invoke()
            }
        }

        override fun onError() {
            Timber.e("Failed to load ad")
            onLoadFailedListener?.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_banner_native
}
