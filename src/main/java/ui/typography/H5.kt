/*
 * Groups the three weight variants of H5: Bold, SemiBold and Medium.
 */
package ui.typography

data class H5(
    val Bold: ZalrezoTextStyle,
    val SemiBold: ZalrezoTextStyle,
    val Medium: ZalrezoTextStyle,
)
