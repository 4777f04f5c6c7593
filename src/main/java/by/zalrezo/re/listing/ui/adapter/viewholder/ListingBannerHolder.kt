package by.zalrezo.re.listing.ui.adapter.viewholder

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isVisible

import by.zalrezo.re.banner.helper.ListingBannerHelper
import by.zalrezo.re.listing.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdSize
import com.yandex.mobile.ads.AdView

import timber.log.Timber

class ListingBannerHolder : BaseEpoxyHolder() {

    val bannerViewContainer: FrameLayout by bindView(R.id.bannerViewContainer)
    val divider: View by bindView(R.id.divider)

    fun bind(bannerHelper: ListingBannerHelper, blockId: String, showDivider: Boolean) {
        val context = this.context

        val adRequest = bannerHelper.buildAdRequest()
        // A new AdView is made on every bind. It is added to the container only once the ad loads,
        // and then replaces (and destroys) whatever was there. If loading fails, the new view is
        // destroyed and the container keeps its earlier content.
        AdView(context).apply {
            isFocusable = false
            this.blockId = blockId
            // The size is fixed, so the container layout must leave room for a 300x300 banner.
            adSize = AdSize.BANNER_300x300
            loadAd(adRequest)
            setAdEventListener(object : AdEventListener {

                override fun onAdLoaded() {
                    bannerViewContainer.run {
                        // The replaced banner is destroyed so it keeps no resources or listener.
                        children.filterIsInstance<AdView>().forEach { it.destroy() }
                        removeAllViews()
                        addView(this@apply)
                    }
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Timber.e(error.toString())
                    this@apply.destroy()
                }

                override fun onAdClosed() {
                }

                override fun onAdLeftApplication() {
                }

                override fun onAdOpened() {
                }
            })
        }

        // The divider is updated right away, without waiting for the ad to load.
        divider.isVisible = showDivider
    }
}
