/*
 * Draws the deactivation confirmation used when the deactivate-advert flag is on: an illustration,
 * a centered title and body text, then two buttons, one opening ad insertion and one opening the
 * profile. The layout matches the other-reason screen: an outer padded Column, a weighted content
 * block that takes leftover height, and a bottom button block. It differs only in the image, the
 * body string and the added ad-insertion button.
 */
package deactivation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ResourceImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as StyledText
import buttons.ZalrezoButtonNew as ButtonNewWithText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.emphasized
import ui.typography.regular as plain
import button.zalrezoOutlineGreenButtonColors as outlineGreenButtonColors

@Composable
fun DeactivationScreenSoldOnSite(
    onOpenAdInsertion: () -> Unit,
    onOpenProfile: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) belongs to the outer Column's scope; this block fills whatever height the
        // unweighted button block leaves, so the buttons end up at the bottom when the outer
        // height is bounded.
        Column(modifier = Modifier.weight(1f).padding(top = 72.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Same full-width image slot as the other-reason screen, but with a different
            // drawable.
            ResourceImageNew(drawableRes = R.drawable.ic_cat_super_hero, modifier = Modifier.fillMaxWidth())
            BackgroundSpacer(height = 24.dp)
            StyledText(
                text = stringResource(R.string.deactivation_action_done),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.title.emphasized(),
                textAlign = TextAlign.Center,
            )
            BackgroundSpacer(height = 12.dp)
            // This body string is what sets this variant's message apart; the title above is
            // shared with the other-reason screen.
            StyledText(
                text = stringResource(R.string.deactivation_subject_1),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.body.plain(),
                textAlign = TextAlign.Center,
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The ad-insertion button uses the button's default colors and comes first, making it
            // the main action here.
            ButtonNewWithText(text = stringResource(R.string.deactivation_button_insert_new_add), onClick = onOpenAdInsertion)
            BackgroundSpacer(height = 8.dp)
            // The profile button gets outline colors so it reads as the secondary action next to
            // the filled ad-insertion button.
            ButtonNewWithText(
                text = stringResource(R.string.deactivation_button_open_profile),
                onClick = onOpenProfile,
                colors = outlineGreenButtonColors(),
            )
            // A 12dp bottom gap follows the last button, matching the other-reason screen.
            BackgroundSpacer(height = 12.dp)
        }
    }
}
