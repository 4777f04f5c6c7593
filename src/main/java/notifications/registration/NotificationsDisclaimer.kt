/*
 * Shows a rich-text disclaimer as a full-width block and passes each link click's string on to the
 * caller's onUrlClick callback.
 */
package notifications.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import by.zalrezo.sharedmodels.entity.SpanContent

@Composable
fun Disclaimer(
    text: SpanContent,
    onUrlClick: (String) -> Unit,
) {
    // Top padding of 8dp separates the disclaimer from the content above it, and fillMaxWidth lets
    // the start-aligned text wrap across the whole row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Text is styled as caption and links go to onUrlClick.
        ZalrezoSpannableText(
            spanContent = text,
            style = ZalrezoTheme.typography.caption,
            onLinkClick = onUrlClick,
        )
    }
}
