/*
 * Renders a selectable chip with independent optional left and right icons through ZalrezoChip.
 * Each icon is passed only when it is non-null, paired with its own color, or Transparent when
 * that color is null. Selection comes from remembered local state unless controlled is true, in
 * which case the caller's checked value is shown as given.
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
fun IconLeftRightChip(
    text: String,
    leftIcon: ZalrezoIcon?,
    rightIcon: ZalrezoIcon?,
    leftIconColor: ColorSpec?,
    rightIconColor: ColorSpec?,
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
    // The local check is remembered without keys, so it keeps its value across recompositions and
    // is seeded from checked only once.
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
        leftIcon = if (leftIcon != null) ZalrezoChipIcon(
            leftIcon,
            leftIconColor ?: ColorSpec.Transparent,
        ) else null,
        rightIcon = if (rightIcon != null) ZalrezoChipIcon(
            rightIcon,
            rightIconColor ?: ColorSpec.Transparent,
        ) else null,
        onClick = remember(controlled, onClickChips) {
            {
                // The handler is remembered on controlled and onClickChips, so passing a new
                // lambda on each recomposition rebuilds it. The local flip happens first, and then
                // the callback runs.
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
