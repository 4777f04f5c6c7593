/*
 * Maps a container size onto one of three fixed AppLovin sizes, trying LEADER, MREC, then BANNER,
 * with heights taken from AppLovinAdSize and minimum widths from the constants here.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.applovin.sdk.AppLovinAdSize

/*
 * Picks the largest AppLovin banner size that fits into the container.
 */
internal class AppLovinAdSizeConverter {

    companion object {
        private const val MIN_LEADER_WIDTH = 728
        private const val MIN_MREC_WIDTH = 300
        private const val MIN_BANNER_WIDTH = 320
    }

    /**
     * Each step needs the container height to reach the size's own height and the width to reach
     * its constant. For example, a 400-wide container fails LEADER on width, since 400 is under
     * 728, and then takes MREC if it is tall enough, else BANNER.
     */
    fun convertToAppLovinAdSize(containerWidth: Int, containerHeight: Int): AppLovinAdSize? {
        var adSize: AppLovinAdSize? = AppLovinAdSize.LEADER
        if (containerHeight < adSize!!.height || containerWidth < MIN_LEADER_WIDTH) {
            adSize = AppLovinAdSize.MREC
            if (containerHeight < adSize!!.height || containerWidth < MIN_MREC_WIDTH) {
                adSize = AppLovinAdSize.BANNER
                if (containerHeight < adSize!!.height || containerWidth < MIN_BANNER_WIDTH) {
                    adSize = null
                }
            }
        }

        return adSize
    }
}
