/*
 * Works out a banner AdSize from the server and local sizes given by StartAppMediationDataParser.
 * calculateAdSize reads the four values and uses the server pair only when the local pair can hold
 * it. configureAdSize then builds the AdSize only when the chosen pair is complete and no larger
 * than the screen size from the provider, and returns null otherwise.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppScreenSizeProvider

class StartAppAdSizeConfigurator {
    private val startAppScreenSizeProvider = StartAppScreenSizeProvider()

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdSize? {
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                AdSize(adWidth, adHeight)
            } else null
        } else null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = startAppScreenSizeProvider.getScreenWidth(context)
        val screenHeight = startAppScreenSizeProvider.getScreenHeight(context)
        // Both checks are inclusive, so a pair exactly matching the screen size is accepted.
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    private fun shouldUseServerAdSize(
            serverAdWidth: Int?,
            serverAdHeight: Int?,
            localAdWidth: Int?,
            localAdHeight: Int?
    ): Boolean {
        // For example, server 320x50 with local 320x50 passes because equal values satisfy >=.
        // Server 320x100 with local 320x50 fails on height, so the local 320x50 is taken.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight
    }

    fun calculateAdSize(context: Context, mediationDataParser: StartAppMediationDataParser): AdSize? {
        val startAppAdSizeConfigurator = StartAppAdSizeConfigurator()

        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            startAppAdSizeConfigurator.configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            startAppAdSizeConfigurator.configureAdSize(context, localAdWidth, localAdHeight)
        }
    }
}
