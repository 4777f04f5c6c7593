package nps.compose

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import buttonstyle.KufarButtonSize
import button.zalrezoAccentOrangeButtonColors as kufarAccentOrangeButtonColors
import icons.IconHolderB
import icons.star
import palette.KufarPalette
import palette.orange
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun NpsRateButton(
    title: String,
    onClick: () -> Unit
) {
    // Wraps itself in the theme so the button can be hosted outside a themed Compose tree.
    KufarTheme {
        ZalrezoButtonNewWithText(
            modifier = Modifier.wrapContentSize(),
            text = title,
            size = KufarButtonSize.Large,
            colors = kufarAccentOrangeButtonColors(KufarPalette.orange(), KufarPalette.orange()),
            iconStart = star(holderB = IconHolderB.Sharp),
            fullWidth = false,
            onClick = onClick
        )
    }
}
