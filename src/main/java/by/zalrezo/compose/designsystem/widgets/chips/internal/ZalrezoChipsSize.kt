package by.zalrezo.compose.designsystem.widgets.chips.internal

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Chip sizes: the chip height and the paddings around its parts. The start and end paddings are
 * taken next to a text edge or next to an icon edge, whichever the chip begins or ends with;
 * paddingCloseIcon is the gap before the close icon.
 */
sealed class ZalrezoChipsSize(
    val height: Dp,
    val paddingVertical: Dp,
    val paddingLeftText: Dp,
    val paddingRightText: Dp,
    val paddingLeftIcon: Dp,
    val paddingRightIcon: Dp,
    val paddingCloseIcon: Dp,
) {
    /** 32 dp high, for filters and tags in lists. */
    data object Small : ZalrezoChipsSize(
        height = 32.dp,
        paddingVertical = 6.dp,
        paddingLeftText = 12.dp,
        paddingRightText = 12.dp,
        paddingLeftIcon = 8.dp,
        paddingRightIcon = 8.dp,
        paddingCloseIcon = 4.dp,
    )

    /** 40 dp high, the height of a medium button. */
    data object Medium : ZalrezoChipsSize(
        height = 40.dp,
        paddingVertical = 10.dp,
        paddingLeftText = 16.dp,
        paddingRightText = 16.dp,
        paddingLeftIcon = 12.dp,
        paddingRightIcon = 12.dp,
        paddingCloseIcon = 8.dp,
    )
}
