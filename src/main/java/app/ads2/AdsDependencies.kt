/*
 * Groups three collaborators so they can be passed as one constructor argument; it holds them and
 * has no behaviour of its own.
 */
package app.ads2

import by.zalrezo.core.common.AppInfo
import by.zalrezo.re.banner.data.CustomZalrezoBannerData
import targeting.ApplyButtonModelBase

class AdsDependencies(
    val puidsProvider: ApplyButtonModelBase,
    val bannerConverter: CustomZalrezoBannerData.Parser,
    val appInfo: AppInfo,
)
