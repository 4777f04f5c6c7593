/*
 * Reads five theme colours and passes them positionally to ZalrezoToggleColorDefaults. Because of
 * this, the local names don't match the fields: the two "thumb" colours fill the inactive track
 * fields, and the border colour fills thumbColor.
 */
package app.toggle2

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor

@Composable
fun getZalrezoToggleColors(
): ZalrezoToggleColorDefaults {
    val checkedUncheckedBackgroundActiveColor = ZalrezoColor(ZalrezoTheme.colors.background.control.selected)
    val checkedUncheckedBackgroundInactiveColor = ZalrezoColor(ZalrezoTheme.colors.background.control.unselected)
    val checkedThumbActiveColor = ZalrezoColor(ZalrezoTheme.colors.background.control.disabled)
    val checkedThumbInactiveColor = ZalrezoColor(ZalrezoTheme.colors.background.neutral.tertiary)
    val checkedBorder = ZalrezoColor(ZalrezoTheme.colors.text.inverse.primary)

    return ZalrezoToggleColorDefaults(
        checkedUncheckedBackgroundInactiveColor,
        checkedUncheckedBackgroundActiveColor,
        checkedThumbInactiveColor,
        checkedThumbActiveColor,
        checkedBorder
    )
}
