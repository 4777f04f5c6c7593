/*
 * Shows an error message in the red caption style, or shows nothing when no message is given.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
public fun CaptionError(
    text: String?,
    modifier: Modifier = Modifier,
) {

    // A null or empty message emits no composable, so it takes no space and the modifier is never
    // applied.
    if (text != null && text.isNotEmpty()) {
        ThemeText(
            text = text,
            modifier = modifier,
            style = KufarTheme.typography.caption,
            color = KufarTheme.colors.text.accent.red.base,
        )
    }
}
