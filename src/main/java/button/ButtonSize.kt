/*
 * Defines a closed set of three button sizes. Each size bundles a height, a text style and an icon
 * size, so one choice sets all three together.
 */
package button

import androidx.compose.ui.unit.dp
import ui.typography.ZalrezoTextStyle
import ui.typography.ZalrezoTypographyDefaults
import ui.typography.medium
import ui.typography.semiBold

/**
 * Heights and icon sizes are bare dp numbers rather than Dp values: for example, Small's
 * 36.dp.value is 36f, not a pixel count.
 */
sealed class ButtonSize(val buttonSize: Float, val textStyle: ZalrezoTextStyle, val iconSize: Float) {

    data object Small : ButtonSize(
        buttonSize = 36.dp.value,
        textStyle = ZalrezoTypographyDefaults.typography.H5.Medium,
        iconSize = 20.dp.value,
    )

    data object Medium : ButtonSize(
        buttonSize = 40.dp.value,
        textStyle = ZalrezoTypographyDefaults.typography.H4.medium(),
        iconSize = 24.dp.value,
    )

    data object Large : ButtonSize(
        buttonSize = 48.dp.value,
        textStyle = ZalrezoTypographyDefaults.typography.H4.semiBold(),
        iconSize = 32.dp.value,
    )
}
