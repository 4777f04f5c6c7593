/*
 * Shows one parameter as a title line over a body line, taking plain strings, so this function
 * does no localizing itself.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText

/**
 * Title sits above body, both left-aligned; title uses primary color and body secondary.
 */
@Composable
fun renderImportantParam(title: String, body: String) {
    // Arrangement.Top with no spacing places the body directly under the title with no gap.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        appText(
            text = title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.text.neutral.primary
        )

        appText(
            text = body,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.neutral.secondary
        )
    }
}
