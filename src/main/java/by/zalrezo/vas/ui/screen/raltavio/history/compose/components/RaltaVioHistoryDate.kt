/*
 * Renders a date string as a full-width, start-aligned caption line, with 4dp above and 12dp below
 * to space it from the content around it.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun RaltaVioHistoryDate(date: String) {
    // The text is shown exactly as passed, so any date formatting has to happen before this call.
    zalrezoText(
        text = date,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 4.dp,
                bottom = 12.dp
            ),
        style = KufarTheme.typography.caption.regular(),
        color = KufarTheme.colors.text.neutral.primary,
        textAlign = TextAlign.Start,
    )
}
