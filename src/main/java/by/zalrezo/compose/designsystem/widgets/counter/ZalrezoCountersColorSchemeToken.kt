/*
 * Three module-internal counter color scheme names: PINK, GREEN and GREY.
 */
package by.zalrezo.compose.designsystem.widgets.counter

internal enum class ZalrezoCountersColorSchemeToken {
    PINK,

    GREEN,

    GREY,
}
