/*
 * Maps the sizes in the mediation data to a MyTargetView.AdSize. The public calculateAdSize
 * chooses the server or local pair, and configureAdSize drops a pair that is missing or larger
 * than the screen. The private calculateAdSize overload then turns what remains into a preset size
 * for three exact pairs, an orientation-based size when the height is large enough, or null.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParser
import com.yandex.mobile.ads.mediation.base.MyTargetScreenSizeProvider

class MyTargetAdSizeConfigurator {

    /**
     * MIN_BANNER_HEIGHT bounds the fallback case; the other six constants name the dimensions of
     * the three preset pairs.
     */
    companion object {
        private const val MIN_BANNER_HEIGHT = 50
        private const val BANNER_HEIGHT_50 = 50
        private const val BANNER_HEIGHT_90 = 90
        private const val BANNER_HEIGHT_250 = 250
        private const val BANNER_WIDTH_300 = 300
        private const val BANNER_WIDTH_320 = 320
        private const val BANNER_WIDTH_728 = 728
    }

    private val myTargetScreenSizeProvider = MyTargetScreenSizeProvider()

    private fun configureAdSize(context: Context, adWidth: Int?, adHeight: Int?): MyTargetView.AdSize? {
        return if (adWidth != null && adHeight != null) {
            if (isAdInScreenBounds(context, adWidth, adHeight)) {
                // This resolves to the private overload taking a width and height, not the public
                // one taking a parser.
                calculateAdSize(context, adWidth, adHeight)
            } else null
        } else null
    }

    private fun isAdInScreenBounds(context: Context, adWidth: Int, adHeight: Int): Boolean {
        val screenWidth = myTargetScreenSizeProvider.getScreenWidth(context)
        val screenHeight = myTargetScreenSizeProvider.getScreenHeight(context)
        return adWidth <= screenWidth && adHeight <= screenHeight
    }

    private fun shouldUseServerAdSize(
            serverAdWidth: Int?,
            serverAdHeight: Int?,
            localAdWidth: Int?,
            localAdHeight: Int?
    ): Boolean {
        // The server pair is chosen only when all four values exist and the local pair is at least
        // as large in both dimensions. Otherwise the local pair is used, even if it is null.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight
    }

    fun calculateAdSize(context: Context, mediationDataParser: MyTargetMediationDataParser): MyTargetView.AdSize? {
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

    private fun calculateAdSize(context: Context, adWidth: Int, adHeight: Int): MyTargetView.AdSize? {
        return when {
            // Exact pairs are tested first, so 728x90 gives the preset while 728x100 falls through
            // to the height rule.
            adWidth == BANNER_WIDTH_728 && adHeight == BANNER_HEIGHT_90 -> {
                MyTargetView.AdSize.ADSIZE_728x90
            }
            adWidth == BANNER_WIDTH_320 && adHeight == BANNER_HEIGHT_50 -> {
                MyTargetView.AdSize.ADSIZE_320x50
            }
            adWidth == BANNER_WIDTH_300 && adHeight == BANNER_HEIGHT_250 -> {
                MyTargetView.AdSize.ADSIZE_300x250
            }
            // Any other pair needs a height of at least 50: 400x60 goes to
            // getAdSizeForCurrentOrientation with the context, while 320x40 gives null.
            adHeight >= MIN_BANNER_HEIGHT -> {
                MyTargetView.AdSize.getAdSizeForCurrentOrientation(adWidth, adHeight, context)
            }
            else -> {
                null
            }
        }
    }

}
