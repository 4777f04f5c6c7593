package app.toggle2

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme

@Composable
fun getZalrezoToggleColors(
): ZalrezoToggleColorDefaults {
    val checkedUncheckedBackgroundActiveColor = ZalrezoTheme.colors.fill.accent.primary.enabled
    val checkedUncheckedBackgroundInactiveColor = ZalrezoTheme.colors.fill.inactive.subtle
    val checkedThumbActiveColor = ZalrezoTheme.colors.fill.accentInactive.tint.light
    val checkedThumbInactiveColor = ZalrezoTheme.colors.fill.neutral.strong
    val checkedBorder = ZalrezoTheme.colors.content.onAccent.main

    // Arguments are positional: the two background colors fill the enabled tracks, the two
    // thumb-named colors fill the disabled tracks, and the border color becomes the thumb.
    return ZalrezoToggleColorDefaults(
        checkedUncheckedBackgroundInactiveColor,
        checkedUncheckedBackgroundActiveColor,
        checkedThumbInactiveColor,
        checkedThumbActiveColor,
        checkedBorder
    )
}
