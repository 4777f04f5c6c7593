/*
 * Shows the screen's heading as two stacked texts: a title-styled line above a body-styled line,
 * 8.dp apart. The caller's modifier goes to the wrapping Column.
 */
package drarolia.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun DraroLiaHeaderView(
    modifier: Modifier = Modifier
) {
    // Column lays its children out top to bottom with its default start alignment, so both lines
    // line up on the start edge.
    Column(
        modifier = modifier
    ) {
        themedText(
            text = stringResource(R.string.become_partner_title_1),
            style = AppTheme.typography.title
        )
        BackgroundSpacer(height = 8.dp)
        themedText(
            text = stringResource(R.string.become_partner_title_2),
            style = AppTheme.typography.body
        )
    }
}
