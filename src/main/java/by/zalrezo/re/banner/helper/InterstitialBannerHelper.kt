/*
 * Loads and shows a full-screen interstitial ad block and passes its lifecycle events to an
 * optional BannerEventsListener. initWithContext creates the ad and registers this helper as its
 * event listener. It must run before loadInterstitialBanner, because the lateinit ad is otherwise
 * unset and accessing it throws. Once an ad loads, it is shown at once and onLoaded is reported
 * afterwards.
 */
package by.zalrezo.re.banner.helper

import android.content.Context

import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.provider.AdvertInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProvider

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.InterstitialAd
import com.yandex.mobile.ads.InterstitialEventListener

import timber.log.Timber

class InterstitialBannerHelper(private val userInfoProvider: UserInfoProvider) : InterstitialEventListener {

    /**
     * Optional. When it is null, a loaded ad is still shown and failures are still logged, but no
     * caller is notified.
     */
    var bannerEventsListener: BannerEventsListener? = null
    private lateinit var interstitialAd: InterstitialAd

    interface BannerEventsListener {
        fun onLoaded()
        fun onFailed()
        fun onDismissed()
        fun onClosed()
    }

    /**
     * The ad is created first because setInterstitialEventListener needs the instance that
     * initInterstitialAd assigns.
     */
    fun initWithContext(context: Context) {

        initInterstitialAd(context)

        interstitialAd.setInterstitialEventListener(this)
    }

    fun loadInterstitialBanner(advertInfoProvider: AdvertInfoProvider) {
        interstitialAd.loadAd(buildAdRequest(advertInfoProvider))
    }

    /**
     * Targeting is sent only as named key/value parameters. Category, subcategory, region and area
     * are passed through toString(), while account type, price and filters are sent as given.
     */
    private fun buildAdRequest(advertInfoProvider: AdvertInfoProvider): AdRequest {
        val adRequestBuilder = AdRequest.builder().withParameters(
            mapOf(
                "adf_puid16" to advertInfoProvider.category.toString(),
                "adf_puid17" to advertInfoProvider.subCategory.toString(),
                "adf_puid30" to advertInfoProvider.region.toString(),
                "adf_puid31" to advertInfoProvider.area.toString(),
                "adf_puid32" to userInfoProvider.accountType,
                "adf_puid34" to advertInfoProvider.price,
                "adf_puid35" to advertInfoProvider.filters))
        return adRequestBuilder.build()
    }

    /**
     * show() is called before onLoaded, so the listener hears about the load only after display
     * has been requested.
     */
    override fun onInterstitialLoaded() {
        interstitialAd.show()
        bannerEventsListener?.onLoaded()
    }

    override fun onInterstitialDismissed() {
        bannerEventsListener?.onDismissed()
    }

    /**
     * The error may be null. Kotlin's toString on null yields "null", so the log line is still
     * written.
     */
    override fun onInterstitialFailedToLoad(error: AdRequestError?) {
        Timber.e(error.toString())
        bannerEventsListener?.onFailed()
    }

    override fun onAdClosed() {
        bannerEventsListener?.onClosed()
    }

    override fun onInterstitialShown() {
        // IGNORED
    }

    /**
     * The block id comes from the constant BannerId.INTERSTITIAL_BLOCK_ID, so every instance
     * requests the same block.
     */
    private fun initInterstitialAd(context: Context) {
        interstitialAd = InterstitialAd(context)
        interstitialAd.setBlockId(BannerId.INTERSTITIAL_BLOCK_ID)
    }

    override fun onAdLeftApplication() {
        // IGNORED
    }

    override fun onAdOpened() {
        // IGNORED
    }
}
