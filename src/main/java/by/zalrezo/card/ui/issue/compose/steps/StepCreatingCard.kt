/*
 * Draws the fixed content of the card-creating step: a title with a short explanatory text beneath
 * it. Both strings come from resources, and the composable takes no parameters and keeps no state,
 * so it always shows the same content in the current theme.
 */
package by.zalrezo.card.ui.issue.compose.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import ui.typography.regular
import ui.typography.toTitleStyle
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun StepCreatingCard() {
    Column {
        // The title uses the primary neutral colour and the headline title style; the body text
        // below uses the secondary colour and regular body style.
        appText(
            text = stringResource(id = R.string.kufcard_step_creating_card_title),
            color = AppTheme.colors.text.neutral.primary,
            style = AppTheme.typography.headline.toTitleStyle(),
        )

        // A 2 dp gap keeps the body text tight under the title.
        BackgroundSpacer(height = 2.dp)

        appText(
            text = stringResource(id = R.string.kufcard_step_creating_card_text),
            color = AppTheme.colors.text.neutral.secondary,
            style = AppTheme.typography.body.regular(),
        )
    }
}
