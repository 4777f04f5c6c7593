/*
 * Composable that draws one line of text and, when isVerified is true, a green verification mark
 * after it. Both sit in a Row that is centered vertically and takes the caller's modifier.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.icons.VerificationMark
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoColors
import ui.typography.emphasized
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import icons.IconDefaults

@Composable
fun VerifiedText(modifier: Modifier = Modifier, text: String, isVerified: Boolean) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Long text is limited to one line and cut with an ellipsis instead of wrapping onto a
        // second line.
        zalrezoText(
            text = text,
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoColors.compact(ZalrezoTheme.typography.body.emphasized()),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // When isVerified is false, only the text is drawn and no space is kept for the mark.
        if (isVerified) {
            ZalrezoImage(
                zalrezoIcon = IconDefaults.VerificationMark,
                tint = ZalrezoTheme.colors.icon.accent.green.base,
            )
        }
    }
}
