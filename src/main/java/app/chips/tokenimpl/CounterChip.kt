/*
 * Wraps ZalrezoChip as a chip that shows a count next to its text and can toggle a selected look.
 * The selected flag is passed on as enabled, outlined picks the view type, and count is handed
 * over unchanged. A click flips the remembered state only in uncontrolled mode, then calls
 * onClick.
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
 * Counter chip implementation
 */
@Composable
fun CounterChip(
    text: String,
    count: Int,
    selected: Boolean,
    checked: Boolean,
    outlined: Boolean = false,
    externallyControlled: Boolean = false,
    colorsScheme: ZalrezoChipsColorsScheme = ZalrezoChipsColorsScheme.GREEN,
    size: ZalrezoChipsSize = ZalrezoChipsSize.Small,
    onClick: () -> Unit
) {
    // Only the first checked value is used, because remember has no key; uncontrolled chips then
    // follow their own clicks.
    var isChecked by remember { mutableStateOf(checked) }

    val viewType = if (outlined) ZalrezoChipsViewType.DEFAULT_OUTLINED else ZalrezoChipsViewType.DEFAULT

    // When controlled, the shown state is exactly checked, so a click has no visible effect until
    // the caller changes it.
    ZalrezoChip(
        text = text,
        enabled = selected,
        selected = if (externallyControlled) checked else isChecked,
        counter = count,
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
