/*
 * Builds a fixed ad request for the "my ads" banner. The owner, block and placement parameters are
 * constants, and only the account type from userInfoProvider varies per user.
 */
package by.zalrezo.re.banner.helper

import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.provider.UserInfoProvider

import com.yandex.mobile.ads.AdRequest

class MyAdsBannerHelper(private val userInfoProvider: UserInfoProvider) {

    fun buildAdRequest(): AdRequest {
        return AdRequest.builder().withParameters(mapOf(
            "adf_ownerid" to "YOUR_ADFOX_OWNER_ID",
            "adf_p1" to BannerId.BANNER_BLOCK_ID_MY_ADS_ADF_P1,
            "adf_p2" to "fhmc",
            "adf_pt" to "b",
            "adf_puid32" to userInfoProvider.accountType)).build()
    }
}
