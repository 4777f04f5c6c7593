/*
 * Two chip sizes, Small and Medium, holding no dimensions of their own.
 */
package by.zalrezo.compose.designsystem.widgets.chips.tokenimpl

public enum class ZalrezoChipsTokenSize {
    Small,
    Medium
}
