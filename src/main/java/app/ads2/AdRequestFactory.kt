/*
 * Builds a Yandex Mobile Ads AdRequest whose parameter map holds fixed AdFox block values plus the
 * account type read from the injected user info provider.
 */
package app.ads2

import com.yandex.mobile.ads.common.AdRequest
import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.provider.UserInfoProvider as DeviceUserBannerInfo

class AdRequestFactory(private val deviceUserBannerInfo: DeviceUserBannerInfo) {
    /**
     * Each call builds a new request and reads accountType again, so only that parameter can
     * change between requests.
     */
    fun createAdRequest(): AdRequest = AdRequest.Builder()
        .setParameters(
            mapOf(
                "adf_ownerid" to "YOUR_ADFOX_OWNER_ID",
                "adf_p1" to BannerId.BANNER_BLOCK_ID_MY_ADS_ADF_P1,
                "adf_p2" to "fhmc",
                "adf_pt" to "b",
                "adf_puid32" to deviceUserBannerInfo.accountType,
            ),
        )
        .build()
}
