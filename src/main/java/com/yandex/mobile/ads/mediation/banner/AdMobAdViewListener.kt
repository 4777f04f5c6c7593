/*
 * Relays Google Mobile Ads banner callbacks to the mediated banner listener, converting load error
 * codes on the way. Once invalidate clears both references, nothing further reaches the mediated
 * listener.
 */
package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

internal class AdMobAdViewListener(
        private var adView: AdView?,
        private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
        private var mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener?
) : AdListener() {

    fun invalidate() {
        mediatedBannerAdapterListener = null
        adView = null
    }

    override fun onAdClicked() {
        this.mediatedBannerAdapterListener?.onAdClicked()
    }

    override fun onAdClosed() = Unit

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val code = loadAdError.code
        val requestError = adMobAdapterErrorConverter.convertAdMobErrorCode(code)
        mediatedBannerAdapterListener?.onAdFailedToLoad(requestError)
    }

    override fun onAdImpression() {
        this.mediatedBannerAdapterListener?.onAdImpression()
    }

    override fun onAdLoaded() {
        // The loaded view is reported only while it is still held, so a load arriving after
        // invalidate reports nothing.
        adView?.let { mediatedBannerAdapterListener?.onAdLoaded(it) }
    }

    override fun onAdOpened() {
        // Opening the ad is reported to the mediated listener as leaving the application.
        this.mediatedBannerAdapterListener?.onAdLeftApplication()
    }
}
