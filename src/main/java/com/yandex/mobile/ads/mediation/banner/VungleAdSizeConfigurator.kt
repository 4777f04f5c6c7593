/*
 * Chooses a Vungle banner size from the width and height supplied in the server and local extras.
 * calculateAdSize reads both pairs through VungleMediationDataParser and picks one with
 * shouldUseServerAdSize. configureAdSize then checks the chosen pair against the screen size from
 * VungleScreenSizeProvider. convertToVungleAdSize maps the pair onto the largest fixed Vungle size
 * that fits. A null result means no size could be chosen.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.vungle.warren.AdConfig
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleScreenSizeProvider

internal class VungleAdSizeConfigurator {

    private val screenSizeProvider = VungleScreenSizeProvider()

    /**
     * Returns null when either dimension is missing or the requested box is wider or taller than
     * the screen. Otherwise the box goes to the fixed-size ladder.
     */
    private fun configureAdSize(
        context: Context,
        adWidth: Int?,
        adHeight: Int?
    ): AdConfig.AdSize? {
        if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                return convertToVungleAdSize(adWidth, adHeight)
            }
        }
        return null
    }

    /**
     * Tries BANNER_LEADERBOARD, then BANNER, then BANNER_SHORT, largest first. It returns the
     * first size whose width and height both fit inside the container, or null when none fits.
     */
    private fun convertToVungleAdSize(containerWidth: Int, containerHeight: Int): AdConfig.AdSize? {
        var adSize: AdConfig.AdSize? = AdConfig.AdSize.BANNER_LEADERBOARD
        if (!isFitInSize(containerWidth, containerHeight, adSize!!)) {
            adSize = AdConfig.AdSize.BANNER
            if (!isFitInSize(containerWidth, containerHeight, adSize!!)) {
                adSize = AdConfig.AdSize.BANNER_SHORT
                if (!isFitInSize(containerWidth, containerHeight, adSize!!)) {
                    adSize = null
                }
            }
        }
        return adSize
    }

    private fun isAdInScreenBounds(
        context: Context,
        adWidth: Int,
        adHeight: Int
    ): Boolean {
        val screenWidth = screenSizeProvider.getScreenWidth(context)
        val screenHeight = screenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    private fun isFitInSize(
        containerWidth: Int,
        containerHeight: Int,
        size: AdConfig.AdSize
    ): Boolean {
        return containerHeight >= size.height && containerWidth >= size.width
    }

    /**
     * The server pair wins only when all four values are present and the local container can hold
     * it. For example, server 320x50 with local 360x100 picks the server pair. Local 300x100 is
     * too narrow, so the local pair is used instead, and a missing value also selects the local
     * pair.
     */
    private fun shouldUseServerAdSize(
        serverAdWidth: Int?,
        serverAdHeight: Int?,
        localAdWidth: Int?,
        localAdHeight: Int?
    ): Boolean {
        return serverAdWidth != null
                && serverAdHeight != null
                && localAdWidth != null
                && localAdHeight != null
                && localAdWidth >= serverAdWidth
                && localAdHeight >= serverAdHeight
    }

    fun calculateAdSize(
        context: Context,
        mediationDataParser: VungleMediationDataParser
    ): AdConfig.AdSize? {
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
