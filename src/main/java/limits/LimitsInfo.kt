/*
 * Holds a wallet balance, the offered limit packages and an optional default package.
 */
package limits

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType

data class LimitsInfo(
    val walletBalance: Int, val limitPackages: List<LimitPackageType>, val defaultLimitPackage: LimitPackageType?
)
