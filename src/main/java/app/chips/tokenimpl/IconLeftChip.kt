/*
 * Renders a selectable chip with an optional left icon by passing it to ZalrezoChip. The selected
 * flag comes from remembered local state when controlled is false, or from the caller's checked
 * argument when it is true. Nullable icon, color, size and scheme arguments are turned into
 * concrete values before the call.
 */
package app.chips.tokenimpl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.chips.ZalrezoChipIcon
import app.chips.base.ZalrezoChip
import app.theme2.ColorSpec
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsSize
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import icons.ZalrezoIcon

@Composable
fun IconLeftChip(
    text: String,
    icon: ZalrezoIcon?,
    iconColor: ColorSpec?,
    enabled: Boolean = true,
    checked: Boolean = false,
    outlined: Boolean = false,
    controlled: Boolean = false,
    size: ZalrezoChipsSize? = ZalrezoChipsSize.Small,
    colorsScheme: ZalrezoChipsColorsScheme? = ZalrezoChipsColorsScheme.GREEN,
    onClickChips: () -> Unit,
) {
    // Local state, used only when the caller does not control the checked flag
    var check by remember { mutableStateOf(checked) }
    // When uncontrolled, checked only seeds the first composition. For example, a chip that starts
    // false flips check to true on a tap, and a later checked=true from the caller is ignored.
    val isChecked = if (!controlled) {
        check
    } else {
        checked
    }
    ZalrezoChip(
        text = text,
        enabled = enabled,
        selected = isChecked,
        colorsScheme = colorsScheme ?: ZalrezoChipsColorsScheme.GREEN,
        leftIcon = if (icon != null) ZalrezoChipIcon(
            icon,
            iconColor ?: ColorSpec.Transparent,
        ) else null,
        onClick = remember(controlled, onClickChips) {
            {
                // In controlled mode nothing is flipped here, so the chip keeps its look until the
                // caller passes a new checked value.
                if (!controlled) {
                    check = !check
                }
                onClickChips.invoke()
            }
        },
        viewType = if (outlined) ZalrezoChipsViewType.DEFAULT_OUTLINED else ZalrezoChipsViewType.DEFAULT,
        size = size ?: ZalrezoChipsSize.Small,
    )
}
