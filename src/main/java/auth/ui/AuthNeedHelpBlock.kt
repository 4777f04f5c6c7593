/*
 * Draws the help link at the foot of an auth screen: an optional spacer and full-width divider,
 * then a clickable card with link-coloured help text, then a fixed bottom gap.
 */
package auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.resources.R
import card.AppCardBox as CardBox
import compose.widgets.dividers.ZalrezoHeightSpacer as HeightSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider as MaxWidthLinedDivider
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun NeedHelpBlock(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onHelpButtonClick: () -> Unit,
) {
    Column {
        // Only the spacer and divider depend on visible; the card and the final spacer are drawn
        // either way.
        if (visible) {
            HeightSpacer(16.dp)
            MaxWidthLinedDivider()
        }
        // The caller's modifier goes to the card, not the Column, so sizing passed in shapes only
        // the clickable area.
        CardBox(
            modifier = modifier.fillMaxWidth(),
            rippleColor = AppTheme.colors.background.surface.secondary,
            contentPadding = PaddingValues(vertical = 8.dp),
            enabled = true,
            onClick = onHelpButtonClick,
        ) {
            AppText(
                text = stringResource(R.string.signup_help),
                color = AppTheme.colors.text.link,
            )
        }
        HeightSpacer(16.dp)
    }
}

@Preview
@Composable
private fun Preview() {
    // Relies on the default visible = true, so the divider appears.
    NeedHelpBlock(
        onHelpButtonClick = {},
    )
}
