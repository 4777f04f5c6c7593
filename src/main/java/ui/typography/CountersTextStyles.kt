/*
 * Groups the Small, Medium and Large text styles used for counters.
 */
package ui.typography

data class CountersTextStyles(
    val Small: ZalrezoTextStyle,
    val Medium: ZalrezoTextStyle,
    val Large: ZalrezoTextStyle,
)
