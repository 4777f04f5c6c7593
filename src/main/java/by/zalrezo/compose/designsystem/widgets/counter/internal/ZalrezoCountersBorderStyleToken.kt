package by.zalrezo.compose.designsystem.widgets.counter.internal

/**
 * Border style choices for a counter, named like the ZalrezoCountersBorderStyle constants.
 */
internal enum class ZalrezoCountersBorderStyleToken {
    DEFAULT,

    OUTLINE_WHITE
}
