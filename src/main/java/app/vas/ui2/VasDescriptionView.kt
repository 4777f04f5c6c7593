/*
 * Renders a description as full-width body text in the secondary color.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoColors

@Composable
internal fun VasDescriptionView(
    text: String,
    modifier: Modifier = Modifier
) {
    // The plain string goes through toAnnotatedString before annotatedText draws it, so how it
    // renders depends on that conversion.
    annotatedText(
        annotatedString = text.toAnnotatedText(),
        modifier = modifier.fillMaxWidth(),
        textStyle = ZalrezoColors.secondary(KufarTheme.typography.bodyMedium)
    )
}
