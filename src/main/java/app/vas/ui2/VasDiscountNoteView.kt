/*
 * Renders one full-width note in small body text using the theme's discount text color; the caller
 * supplies the already-formatted text.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun VasDiscountNoteView(
    text: String,
    modifier: Modifier = Modifier
) {
    zalrezoText(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = KufarTheme.colors.text.discount,
        textStyle = KufarTheme.typography.bodySmall
    )
}
