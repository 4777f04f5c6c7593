/*
 * Module-internal counter weight choice, REGULAR or BOLD, holding no style data.
 */
package by.zalrezo.compose.designsystem.widgets.counter

internal enum class ZalrezoCounterFontStyleToken {
    REGULAR,

    BOLD,
}
