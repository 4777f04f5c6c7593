/*
 * Three module-internal counter sizes, declared in order SMALL, MEDIUM, LARGE.
 */
package by.zalrezo.compose.designsystem.widgets.counter

internal enum class ZalrezoCounterSizeToken {
    SMALL,

    MEDIUM,

    LARGE,
}
