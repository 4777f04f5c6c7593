/*
 * Chooses a Google Mobile Ads AdSize for a banner from the server and local sizes in the mediation
 * data. The server pair is taken when the local pair can hold it, and the local pair otherwise.
 * The chosen pair becomes an AdSize only if both values are present and within the screen size
 * from the provider; otherwise the result is null.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobScreenSizeProvider

internal class AdMobAdSizeConfigurator {
    private val adMobScreenSizeProvider = AdMobScreenSizeProvider()

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): AdSize? {
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                AdSize(adWidth, adHeight)
            } else null
        } else null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = adMobScreenSizeProvider.getScreenWidth(context)
        val screenHeight = adMobScreenSizeProvider.getScreenHeight(context)
        // Equal values count as fitting, so a 360x640 request on a 360x640 screen passes, while
        // either dimension over the screen rejects the whole pair.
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

    fun calculateAdSize(context: Context, mediationDataParser: AdMobMediationDataParser): AdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            configureAdSize(context, serverAdWidth, serverAdHeight)
        } else {
            // Also taken when local values are missing, so a size that exists only on the server
            // side leads here and returns null.
            configureAdSize(context, localAdWidth, localAdHeight)
        }
    }
}
