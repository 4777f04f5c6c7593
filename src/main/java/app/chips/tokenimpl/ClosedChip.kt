/*
 * Wraps ZalrezoChip as a closeable chip that shows either its own remembered checked state or,
 * with externallyControlled, the caller's checked value. The selected flag is passed on as enabled
 * and outlined picks the view type. A click toggles the local state, then calls onClickChips;
 * closing only calls onCloseClick.
 */
package app.chips.tokenimpl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.chips.base.ZalrezoChip
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsSize
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType

/**
 * Closed chip implementation
 */
@Composable
fun ClosedChip(
    text: String,
    selected: Boolean = true,
    checked: Boolean = false,
    outlined: Boolean = false,
    externallyControlled: Boolean = false,
    colorsScheme: ZalrezoChipsColorsScheme = ZalrezoChipsColorsScheme.GREEN,
    size: ZalrezoChipsSize = ZalrezoChipsSize.Small,
    onCloseClick: () -> Unit,
    onClickChips: () -> Unit
) {
    // Seeded from checked on first composition only, so later values of checked do not reset it.
    var isChecked by remember { mutableStateOf(checked) }

    val viewType = if (outlined) ZalrezoChipsViewType.DEFAULT_OUTLINED else ZalrezoChipsViewType.DEFAULT

    // Example: uncontrolled with checked false, the first click shows the chip selected;
    // controlled, it stays unselected until the caller passes checked true.
    ZalrezoChip(
        text = text,
        enabled = selected,
        selected = if (externallyControlled) checked else isChecked,
        closeable = true,
        viewType = viewType,
        size = size,
        colorsScheme = colorsScheme,
        onClose = onCloseClick, // Обработчик нажатия на иконку закрытия
        onClick = {
            if (!externallyControlled) {
                isChecked = !isChecked // Меняем состояние только если не управляется извне
            }
            onClickChips()
        }
    )
}
