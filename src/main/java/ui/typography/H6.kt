/*
 * Groups the Bold and Medium weight variants of the H6 style.
 */
package ui.typography

data class H6(
    val Bold: ZalrezoTextStyle,
    val Medium: ZalrezoTextStyle,
)
