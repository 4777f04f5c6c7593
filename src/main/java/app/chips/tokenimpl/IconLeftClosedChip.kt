/*
 * Builds a closeable chip on ZalrezoChip, with an optional left icon, a fixed Remove icon on the
 * right, and closeable set to true. Selection follows the same rule as the sibling chips:
 * remembered local state when uncontrolled, and the caller's checked value when controlled. A
 * single click handler flips the local state when uncontrolled and then calls onClickChips.
 */
package app.chips.tokenimpl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.chips.ZalrezoChipIcon
import app.chips.base.ZalrezoChip
import app.icons3.Remove
import app.theme2.ColorSpec
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsSize
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import icons.IconHolderB
import icons.ZalrezoIcon

@Composable
fun IconLeftClosedChip(
    text: String,
    icon: ZalrezoIcon?,
    iconColor: ColorSpec?,
    closeIconColor: ColorSpec?,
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
    val isChecked = if (!controlled) {
        check
    } else {
        checked
    }
    // The right icon is always built from the Remove glyph, so a null closeIconColor only falls
    // back to Transparent and does not drop the icon. A null icon drops the left icon entirely,
    // and a null size or scheme falls back to Small or GREEN.
    ZalrezoChip(
        text = text,
        enabled = enabled,
        selected = isChecked,
        colorsScheme = colorsScheme ?: ZalrezoChipsColorsScheme.GREEN,
        leftIcon = if (icon != null) ZalrezoChipIcon(
            icon,
            iconColor ?: ColorSpec.Transparent,
        ) else null,
        rightIcon = ZalrezoChipIcon(
            ZalrezoIcon(IconHolderB.Sharp.Remove),
            closeIconColor ?: ColorSpec.Transparent,
        ),
        onClick = remember(controlled, onClickChips) {
            {
                // The toggle runs only when uncontrolled and always before onClickChips.
                // Controlled chips stay as rendered until the caller flips checked.
                if (!controlled) {
                    check = !check
                }
                onClickChips.invoke()
            }
        },
        viewType = if (outlined) ZalrezoChipsViewType.DEFAULT_OUTLINED else ZalrezoChipsViewType.DEFAULT,
        size = size ?: ZalrezoChipsSize.Small,
        closeable = true,
    )
}
