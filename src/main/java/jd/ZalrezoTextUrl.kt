/*
 * Shows a single styled text. A tap passes the fixed url, not the text, to onUrlClick. The string
 * is wrapped in an AnnotatedString that carries no annotations.
 */
package jd

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.clickableText as ZalrezoClickableText
import app.theme.tokens.ZalrezoTheme

@Composable
fun ZalrezoTextUrl(
    text: String,
    url: String,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    ZalrezoClickableText(
        text = buildAnnotatedString { append(text) },
        style = ZalrezoTheme.typography.B1,
        color = ZalrezoTheme.colors.text.neutral.primary,
        onClick = { onUrlClick(url) }
    )
}
