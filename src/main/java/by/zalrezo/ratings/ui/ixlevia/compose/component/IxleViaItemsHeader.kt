/*
 * Draws a header block with a title in emphasized title style, an 8dp gap and body text below it,
 * on the neutral primary background.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import compose.widgets.dividers.ZalrezoHeightSpacer as HeightSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
internal fun IxleViaItemsHeader(
    header : String,
    text : String,
) {
    // The background comes before both paddings, so it fills the whole padded area, and the texts
    // sit 24dp below its rounded top edge, 12dp above its bottom and 16dp from each side.
    Column(
        modifier = Modifier
            .appBackground(
                color = AppTheme.colors.background.neutral.primary,
                // only the top corners are rounded, the bottom ones stay square
                shape = AppTheme.shapes.roundCorners(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                )
            )
            .padding(top = 24.dp, bottom = 12.dp)
            .padding(horizontal = 16.dp)
    ) {
        // The header line uses the emphasized variant of the title style, which sets it apart from
        // the plain body text below.
        AppText(
            text = header,
            style = AppTheme.typography.title.emphasized(),
        )
        HeightSpacer(height = 8.dp)
        AppText(
            text = text,
            style = AppTheme.typography.body,
        )
    }
}
