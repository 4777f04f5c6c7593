/*
 * Picks an AdColony banner size from the sizes in the mediation data, or returns null when none is
 * usable. calculateAdSize reads a server and a local width and height, and shouldUseServerAdSize
 * decides which pair to take. configureAdSize turns that pair into an AdColonyAdSize only if it
 * fits within the screen size reported by the provider.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.adcolony.sdk.AdColonyAdSize
import com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdColonyScreenSizeProvider

class AdColonyAdSizeConfigurator {
    private val mAdColonyScreenSizeProvider = AdColonyScreenSizeProvider()

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdColonyAdSize? {
        // A missing width or height gives null with no screen check, which is how a missing local
        // size ends up as a null result.
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                AdColonyAdSize(adWidth, adHeight)
            } else null
        } else null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = mAdColonyScreenSizeProvider.getScreenWidth(context)
        val screenHeight = mAdColonyScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    private fun shouldUseServerAdSize(
            serverAdWidth: Int?,
            serverAdHeight: Int?,
            localAdWidth: Int?,
            localAdHeight: Int?
    ): Boolean {
        // The server size wins only when all four values exist and the local pair is at least as
        // large in both dimensions. Server 320x50 with local 360x640 passes, while server 728x90
        // with local 360x640 fails on width.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight
    }

    fun calculateAdSize(context: Context, mediationDataParser: AdColonyMediationDataParser): AdColonyAdSize? {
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
