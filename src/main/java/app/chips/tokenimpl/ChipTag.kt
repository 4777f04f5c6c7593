/*
 * Renders a tag-style chip with a trailing remove icon in LightStyle by delegating to ZalrezoChip;
 * size defaults to Small.
 */
package app.chips.tokenimpl

import androidx.compose.runtime.Composable
import app.chips.ZalrezoChipIcon
import app.chips.base.ZalrezoChip
import app.icons3.Remove
import app.theme2.LightStyle
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsSize
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import icons.IconHolderB
import icons.ZalrezoIcon

@Composable
fun Tag(
    text: String,
    enabled: Boolean = true,
    size: ZalrezoChipsSize = ZalrezoChipsSize.Small,
    onClickChips: () -> Unit,
) {
    // The icon gets no handler of its own here, so a tap anywhere on the chip goes to
    // onClickChips.
    ZalrezoChip(
        text,
        enabled,
        true,
        viewType = ZalrezoChipsViewType.TAG,
        size = size,
        onClick = onClickChips,
        rightIcon = ZalrezoChipIcon(
            ZalrezoIcon(IconHolderB.Sharp.Remove), LightStyle
        )
    )
}
