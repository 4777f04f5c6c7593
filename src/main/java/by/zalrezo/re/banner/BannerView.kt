/*
 * Shows a Yandex banner ad inside an inflated layout, with a placeholder filling the slot until
 * the ad arrives. loadBanner builds an ad request from the dependencies' puids and starts a new
 * BannerAdView. The shared listener then calls showAd when the ad loads, or handleAdError when it
 * fails. requestId links these steps: a load with the id already held is ignored, and a failure
 * replaces the id so the same id can load again.
 */
package by.zalrezo.re.banner

import app.ads2.AdsDependencies
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import by.zalrezo.core.android.utils.Android
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import logging.ErrorLogger
import java.util.UUID

class BannerView constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.banner, this)
    private val rootContainer: FrameLayout = contentView.findViewById(R.id.root)
    private val placeholderView: View = contentView.findViewById(R.id.placeholder)
    private var adView: BannerAdView? = null
    /**
     * Id of the last accepted load, compared in loadBanner to skip repeated calls.
     */
    private var requestId: UUID = UUID.randomUUID()

    private val adListener = object : BannerAdEventListener {
        override fun onAdFailedToLoad(error: AdRequestError) {
            handleAdError(error)
        }

        override fun onAdLoaded() {
            showAd()
        }

        override fun onImpression(data: ImpressionData?) = Unit
        override fun onAdClicked() = Unit
        override fun onLeftApplication() = Unit
        override fun onReturnedToApplication() = Unit
    }

    fun loadBanner(helper: AdsDependencies, bannerID: String, adSize: BannerAdSize, uuid: UUID) {
        // A repeated call for the same request leaves the current ad, or the load in progress,
        // untouched.
        if (this.requestId == uuid) return
        this.requestId = uuid
        rootContainer.isVisible = true
        placeholderView.isVisible = true
        // The previous banner view is destroyed and detached before a new one replaces it. The
        // container and placeholder were shown again just above, so the slot keeps its space while
        // the new ad loads.
        adView?.destroy()
        rootContainer.removeView(adView)
        val age = helper.puidsProvider.userPuids().age
        val gender = helper.puidsProvider.userPuids().gender
        val query = helper.puidsProvider.contextPuids().contextQuery()
        val tags: List<String> = helper.puidsProvider.contextPuids().contextTags()
        val parameters: Map<String, String> = helper.puidsProvider.parameters()
        val request = AdRequest.Builder()
        // Age, gender and context query are optional and are set only when present; tags and
        // parameters are always passed.
        age?.let { request.setAge(it) }
        gender?.let { request.setGender(it) }
        query?.let { request.setContextQuery(it) }
        request.setContextTags(tags)
        request.setParameters(parameters)
        // The new view is not added to the container here; showAd attaches it only once the
        // listener reports that it has loaded.
        adView = BannerAdView(context).apply {
            setAdUnitId(bannerID)
            setAdSize(adSize)
            setBannerAdEventListener(adListener)
            loadAd(request.build())
        }
    }

    fun handleAdError(error: AdRequestError) {
        // A new random id means a later loadBanner with the same uuid is not skipped, so the
        // caller can retry. The whole slot, placeholder included, is hidden.
        requestId = UUID.randomUUID()
        rootContainer.isVisible = false
        ErrorLogger.instance.log("Banner error : $error")
    }

    fun showAd() {
        // Removes any banner views left in the container before the current one is added.
        rootContainer.forEach { child ->
            if (child is BannerAdView) {
                rootContainer.removeView(child)
            }
        }
        // If adView is null when the load callback fires, this is handled as a load failure with
        // code 0.
        adView?.let {
            rootContainer.addView(it)
            placeholderView.isVisible = false
        } ?: handleAdError(AdRequestError(0, "Banner is null"))
    }

    /**
     * Sizes the placeholder to the banner size, converting the banner's width and height with
     * dpToPxInt.
     */
    fun setPlaceHolderSize(adSize: BannerAdSize) {
        val layoutParams = placeholderView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = Android.dpToPxInt(adSize.height)
        layoutParams.width = Android.dpToPxInt(adSize.width)
        placeholderView.layoutParams = layoutParams
    }
}
