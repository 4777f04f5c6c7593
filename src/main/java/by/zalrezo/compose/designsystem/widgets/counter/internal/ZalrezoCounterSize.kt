package by.zalrezo.compose.designsystem.widgets.counter.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Counter sizes: the badge height (also its minimum width, so a single digit is a circle) and the
 * horizontal padding that widens it into a pill for longer counts. The large size matches the
 * 24dp primary counter with its 6dp padding.
 */
internal enum class ZalrezoCounterSize(val size: Dp, val paddings: PaddingValues) {
    SMALL(16.dp, PaddingValues(horizontal = 4.dp)),
    MEDIUM(20.dp, PaddingValues(horizontal = 5.dp)),
    LARGE(24.dp, PaddingValues(horizontal = 6.dp)),
}
