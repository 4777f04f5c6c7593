package by.zalrezo.newdesign.myads.ui.ads

/**
 * Data class representing information about limits.
 *
 * @property boughtLimits the number of purchased limits
 * @property remainLimits the number of remaining limits
 */
data class LimitsInfo(
    val boughtLimits: Int,
    val remainLimits: Int
)
