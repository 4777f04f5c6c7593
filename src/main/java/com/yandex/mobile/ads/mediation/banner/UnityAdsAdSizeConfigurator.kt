/*
 * Derives a UnityBannerSize from the server and local sizes in the mediation data, or returns null
 * when no pair works. shouldUseServerAdSize selects the server pair when the local pair is at
 * least as large, and the local pair otherwise. configureAdSize rejects a pair with a missing
 * value or one exceeding the screen size from the injected provider.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.UnityAdsScreenSizeProvider

internal class UnityAdsAdSizeConfigurator @JvmOverloads constructor(
        private val unityScreenSizeProvider: UnityAdsScreenSizeProvider = UnityAdsScreenSizeProvider()
) {

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): UnityBannerSize? {
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                UnityBannerSize(adWidth, adHeight)
            } else null
        } else null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = unityScreenSizeProvider.getScreenWidth(context)
        val screenHeight = unityScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    private fun shouldUseServerAdSize(
            serverAdWidth: Int?,
            serverAdHeight: Int?,
            localAdWidth: Int?,
            localAdHeight: Int?
    ): Boolean {
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight
    }

    fun calculateAdSize(context: Context, mediationDataParser: UnityAdsMediationDataParser): UnityBannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            // Also reached when the server values are missing, in which case the local pair alone
            // decides the result: local 320x50 on a screen at least that big yields a 320x50
            // banner size.
            configureAdSize(context, localAdWidth, localAdHeight)
        }
    }
}
