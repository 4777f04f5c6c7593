/*
 * Shows a large, content-sized button with a sharp star icon and orange accent colours, and calls
 * onClick when it is pressed. It wraps itself in the theme, so it can be placed without an
 * enclosing theme.
 */
package nps.compose

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize as KufarButtonSize
import button.zalrezoAccentOrangeButtonColors as kufarAccentOrangeButtonColors
import app.icons3.StarIcon
import icons.IconHolderB
import icons.ZalrezoIcon
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun NpsRateButton(
    title: String,
    onClick: () -> Unit
) {
    // The theme must enclose the button so the colour tokens read below resolve inside it.
    KufarTheme {
        ZalrezoButtonNewWithText(
            modifier = Modifier.wrapContentSize(),
            text = title,
            size = KufarButtonSize.Large,
            colors = kufarAccentOrangeButtonColors(KufarTheme.colors.background.accent.orange.base, KufarTheme.colors.background.accent.orange.base),
            startIcon = ZalrezoIcon(StarIcon.getStar(IconHolderB.Sharp)),
            fullWidth = false,
            onClick = onClick
        )
    }
}
