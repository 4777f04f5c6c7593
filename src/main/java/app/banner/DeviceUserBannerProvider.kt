/*
 * Exposes a factory on the interface's companion that wraps the given user info provider in a new
 * AdRequestFactory on each call.
 */
package app.banner

import app.ads2.AdRequestFactory
import by.zalrezo.re.banner.provider.UserInfoProvider as DeviceUserBannerInfo

interface DeviceUserBannerProvider {

    companion object DeviceUserBannerFactory {

        fun create(deviceUserBannerInfo: DeviceUserBannerInfo): AdRequestFactory =
            AdRequestFactory(deviceUserBannerInfo)
    }
}
