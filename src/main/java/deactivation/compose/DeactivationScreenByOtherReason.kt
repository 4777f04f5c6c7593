/*
 * Draws the deactivation confirmation used when the deactivate-advert flag is off: an
 * illustration, a centered title and body text, and one button that calls onOpenProfile. An outer
 * padded Column stacks a content block above a button block, and the content block takes the
 * leftover height by weight, which pushes the button toward the bottom.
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

@Composable
fun DeactivationScreenByOtherReason(
    onOpenProfile: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) comes from the outer Column's scope, so this block is measured after the
        // button block and fills the height it leaves; that only has an effect when the outer
        // Column gets a bounded height.
        Column(modifier = Modifier.weight(1f).padding(top = 72.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The image spans the full width inside the 16dp side padding, and the 72dp top
            // padding above it sets how far the content starts from the top.
            ResourceImageNew(drawableRes = R.drawable.ic_cat_in_box, modifier = Modifier.fillMaxWidth())
            BackgroundSpacer(height = 24.dp)
            StyledText(
                text = stringResource(R.string.deactivation_action_done),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.title.emphasized(),
                textAlign = TextAlign.Center,
            )
            BackgroundSpacer(height = 12.dp)
            StyledText(
                text = stringResource(R.string.deactivation_subject_2),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.body.plain(),
                textAlign = TextAlign.Center,
            )
        }
        // This block has no weight, so it keeps its natural height and stays below the stretched
        // content block.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            ButtonNewWithText(text = stringResource(R.string.deactivation_button_open_profile), onClick = onOpenProfile)
            // The trailing spacer leaves a 12dp gap between the button and the bottom edge.
            BackgroundSpacer(height = 12.dp)
        }
    }
}
