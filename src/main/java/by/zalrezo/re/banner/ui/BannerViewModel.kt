/*
 * Shows a Yandex banner ad as one Epoxy list item. The model carries the helper, block id and ad
 * type. Its g7 override sizes the placeholder, and its O6 override hands these fields to the
 * holder. The holder owns at most one live BannerAdView. Each load destroys the previous view, and
 * only the newest view may put itself into the container.
 */
package by.zalrezo.re.banner.ui

import android.view.View
import android.view.ViewGroup

import banner.R
import bannerads.BannerAdHelper
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError

import dimens.toPx
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import timber.log.Timber

abstract class BannerViewModel : EpoxyModelWithHolder<BannerViewModel.ViewHolder>() {
    lateinit var helper: BannerAdHelper
    lateinit var blockId: String
    /**
     * Only BANNER_TYPE_STICKY (2) selects the 320x50 size and a 50 placeholder height; the default
     * 1 and any other value give 300x300 and 300.
     */
    var adType: Int = 1

    override fun S6(): Int = R.layout.advert_view_holder

    override fun g7(holder: ViewHolder) {
        super.g7(holder)
        // The placeholder takes the height of the banner size in use
        holder.placeholder?.let { placeholder ->
            placeholder.layoutParams = (placeholder.layoutParams as ViewGroup.LayoutParams).apply {
                // For example, adType 2 gives a placeholder 50.toPx() tall, and adType 1 gives
                // 300.toPx(), matching the height of the ad size picked in loadAd.
                height = if (adType == BANNER_TYPE_STICKY) 50.toPx() else 300.toPx()
            }
        }
    }

    override fun O6(holder: ViewHolder) {
        super.O6(holder)
        // helper and blockId are lateinit, so both must be assigned before this runs, or reading
        // them throws.
        holder.loadAd(helper, adType, blockId)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val bannerViewContainer by bind<ViewGroup>(R.id.bannerViewContainer)
        val placeholder by bindOptional<View>(R.id.placeholder2)
        private var currentBannerAdView: BannerAdView? = null

        /**
         * Each call builds a new request and view. Calling it again before an earlier ad has
         * loaded leaves that earlier view stale.
         */
        fun loadAd(bannerHelper: BannerAdHelper, adType: Int, blockId: String) {
            val adRequest = bannerHelper.buildRequest()
            // Destroys the view from the previous call before it is replaced, so an ad view isn't
            // left alive after a newer one takes over.
            currentBannerAdView?.destroy()
            val bannerAdView = BannerAdView(context).apply {
                setBlockId(blockId)
                setAdSize(
                    if (adType == BANNER_TYPE_STICKY)
                        AdSize.BANNER_320x50 else AdSize.BANNER_300x300
                )
                loadAd(adRequest)
            }
            currentBannerAdView = bannerAdView

            bannerAdView.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    // Ignores load callbacks from a view that a later loadAd call has already
                    // replaced, so an old ad can't overwrite the current one.
                    if (bannerAdView !== currentBannerAdView) return
                    bannerViewContainer.visibility = View.VISIBLE
                    // Clears the container first so it never holds more than this one banner view.
                    bannerViewContainer.removeAllViews()
                    bannerViewContainer.addView(bannerAdView)
                }

                override fun onAdFailedToLoad(adError: AdRequestError) {
                    bannerViewContainer.visibility = View.GONE
                    Timber.d(adError.toString())
                }

                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
            })
        }
    }

    companion object {
        const val BANNER_TYPE_STICKY = 2
    }
}
