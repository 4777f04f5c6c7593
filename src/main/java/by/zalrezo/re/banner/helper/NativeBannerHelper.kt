/*
 * Loads one native ad for a given block id, targets it with filter and user data, and hands the
 * result to the caller's listener. loadBanner creates the NativeAdLoader on first use and reuses
 * it afterwards. A fresh load listener is registered before each request, so the most recent
 * caller receives the outcome. Content, app-install and image ads all arrive through the same
 * onNativeAdLoaded callback as NativeGenericAd. unbind cancels any pending load and detaches the
 * listener, but the loader is kept, so a later loadBanner works again.
 */
package by.zalrezo.re.banner.helper

import android.content.Context

import by.zalrezo.re.banner.provider.FiltersInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProvider

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.NativeImageAd

import timber.log.Timber

class NativeBannerHelper(private val blockId: String,
                         private val filtersInfoProvider: FiltersInfoProvider,
                         private val userInfoProvider: UserInfoProvider
) {

    /**
     * Null until the first loadBanner call, then created once and kept for the lifetime of this
     * helper.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * The context is used only on the first call, and later calls reuse the loader built with it.
     * Each call replaces the previous listener, so an earlier caller whose request is still
     * pending will not be notified.
     */
    fun loadBanner(context: Context, listener: OnNativeAdLoadedListener) {
        if (nativeAdLoader == null) {
            initNativeAdLoader(context)
        }

        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoader.OnImageAdLoadListener {
            override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
                listener.onNativeAdLoaded(nativeContentAd)
            }

            override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {
                listener.onNativeAdLoaded(nativeAppInstallAd)
            }

            // Failures are logged and reported through onError, without passing on the error
            // itself.
            override fun onAdFailedToLoad(error: AdRequestError) {
                Timber.e(error.toString())
                listener.onError()
            }

            override fun onImageAdLoaded(nativeImageAd: NativeImageAd) {
                listener.onNativeAdLoaded(nativeImageAd)
            }
        })

        nativeAdLoader?.loadAd(buildAdRequest())
    }

    private fun initNativeAdLoader(context: Context) {
        // Every ad from this loader requests images at the "medium" size.
        val adLoaderConfiguration =
            NativeAdLoaderConfiguration.Builder(blockId, true)
                .setImageSizes("medium")
                .build()
        nativeAdLoader = NativeAdLoader(context, adLoaderConfiguration)
    }

    /**
     * Uses the same targeting as listing banners, except that no price parameter (adf_puid34) is
     * sent.
     */
    private fun buildAdRequest(): AdRequest {
        val category = filtersInfoProvider.category
        val subCategory = filtersInfoProvider.subCategory

        val contextTags = mutableListOf(
            filtersInfoProvider.subCategoryValue,
            filtersInfoProvider.categoryValue,
            filtersInfoProvider.getBrandValue(category, subCategory),
            filtersInfoProvider.getTypeValue(category, subCategory))
            .filter { contextTag -> contextTag.isNotEmpty() }

        val adRequestBuilder = AdRequest.builder().withContextQuery(filtersInfoProvider.queryValue)
            .withContextTags(contextTags)
            .withAge(userInfoProvider.age ?: "")
            .withGender(userInfoProvider.gender ?: "")
            .withParameters(
                mapOf(
                    "adf_puid16" to category.toString(),
                    "adf_puid17" to subCategory.toString(),
                    "adf_puid30" to filtersInfoProvider.region.toString(),
                    "adf_puid31" to filtersInfoProvider.area.toString(),
                    "adf_puid32" to userInfoProvider.accountType,
                    "adf_puid35" to filtersInfoProvider.getFilters(category, subCategory)
                )
            )
        return adRequestBuilder.build()
    }

    fun unbind() {
        // The pending request is cancelled first, then the listener is cleared, so no callback
        // reaches the last caller afterwards.
        nativeAdLoader?.cancelLoading()
        // The cast picks the overload that takes OnLoadListener, because a bare null would be
        // ambiguous between the listener overloads.
        nativeAdLoader?.setNativeAdLoadListener(null as NativeAdLoader.OnLoadListener?)
    }

    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeGenericAd)
        fun onError()
    }
}
