package vas.util

import by.zalrezo.sharedmodels.entity.vas.VasType

/**
 * Returns the [VasType] whose title equals this string, or null if none matches.
 */
fun String.toVasType(): VasType? = when (this) {
    // Exact, case-sensitive title match, and the first branch that matches wins.
    VasType.BUMP.title -> VasType.BUMP
    VasType.RIBBON.title -> VasType.RIBBON
    VasType.VIP.title -> VasType.VIP
    VasType.HIGHLIGHT.title -> VasType.HIGHLIGHT
    VasType.VAS_PACKAGES.title -> VasType.VAS_PACKAGES
    else -> null
}
