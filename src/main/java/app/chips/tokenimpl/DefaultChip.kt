/*
 * Wraps ZalrezoChip as a plain toggle chip with only text. The outlined flag chooses the view
 * type, selected becomes enabled, and the shown state comes from checked when externallyControlled
 * is true, otherwise from a remembered flag. Each click updates that flag in uncontrolled mode
 * before calling onClick.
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
 * Default chip implementation
 */
@Composable
fun DefaultChip(
    text: String,
    selected: Boolean,
    checked: Boolean,
    outlined: Boolean = false,
    externallyControlled: Boolean = false,
    colorsScheme: ZalrezoChipsColorsScheme = ZalrezoChipsColorsScheme.GREEN,
    size: ZalrezoChipsSize = ZalrezoChipsSize.Small,
    onClick: () -> Unit
) {
    // Taken from checked once, on first composition; passing a different checked later does not
    // change it.
    var isChecked by remember { mutableStateOf(checked) }

    // Example: outlined true gives DEFAULT_OUTLINED, false gives DEFAULT.
    val viewType = if (outlined) ZalrezoChipsViewType.DEFAULT_OUTLINED else ZalrezoChipsViewType.DEFAULT

    // No closeable or counter is passed, so the chip gets whatever defaults ZalrezoChip has for them.
    ZalrezoChip(
        text = text,
        enabled = selected,
        selected = if (externallyControlled) checked else isChecked,
        viewType = viewType,
        size = size,
        colorsScheme = colorsScheme,
        onClick = {
            if (!externallyControlled) {
                isChecked = !isChecked // Меняем состояние только если не управляется извне
            }
            onClick()
        }
    )
}
