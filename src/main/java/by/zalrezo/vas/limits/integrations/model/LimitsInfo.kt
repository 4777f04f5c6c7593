/*
 * Holds the wallet balance, the available limit packages and the package treated as default.
 */
package by.zalrezo.vas.limits.integrations.model

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType

data class LimitsInfo(
    val walletBalance: Int,
    val limitPackages: List<LimitPackageType>,
    val defaultLimitPackage: LimitPackageType
)
