/*
 * Resolves a banner AdSize from the server and local sizes given by MintegralMediationDataParser,
 * returning null when no pair is usable. calculateAdSize gathers the four values and
 * shouldUseServerAdSize picks a pair. configureAdSize then keeps that pair only if it fits the
 * screen size from the injected provider.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralScreenSizeProvider

internal class MintegralAdSizeConfigurator @JvmOverloads constructor(
        private val mintegralScreenSizeProvider: MintegralScreenSizeProvider = MintegralScreenSizeProvider()
) {

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdSize? {
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                AdSize(adWidth, adHeight)
            } else null
        } else null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = mintegralScreenSizeProvider.getScreenWidth(context)
        val screenHeight = mintegralScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    private fun shouldUseServerAdSize(
            serverAdWidth: Int?,
            serverAdHeight: Int?,
            localAdWidth: Int?,
            localAdHeight: Int?
    ): Boolean {
        // For example, server 320x50 and local 300x250 fail on width (300 < 320), so the local
        // 300x250 is used. Any null among the four values also sends control to the local pair.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight
    }

    fun calculateAdSize(context: Context, mediationDataParser: MintegralMediationDataParser): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(context, localAdWidth, localAdHeight)
        }
    }
}
