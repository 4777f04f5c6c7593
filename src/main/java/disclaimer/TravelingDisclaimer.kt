/*
 * Shows a full-width, always enabled card holding a tinted 24dp icon beside caption-style text
 * from string resources, and passes any tap on the card to the caller's callback.
 */
package disclaimer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import card.AppCardColumn as AppCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun TravelingDisclaimer(
    onTravelingDisclaimerClick: () -> Unit,
) {
    // The outer padding spaces the card from its neighbours, while contentPadding of the same 16dp
    // by 12dp insets the icon and text; onClick is the only handler here that runs caller code.
    AppCard(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        shape = AppTheme.shapes.medium,
        backgroundColor = AppTheme.colors.background.neutral.secondary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        enabled = true,
        onClick = onTravelingDisclaimerClick,
    ) {
        val source = MutableInteractionSource()
        // The row's clickable is disabled, has no indication and an empty handler, so it never
        // runs an action or shows a ripple itself.
        Row(
            modifier = Modifier.clickable(
                enabled = false,
                indication = null,
                interactionSource = source,
                onClick = {},
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ZalrezoResourceImage(
                modifier = Modifier.size(24.dp),
                resId = R.drawable.ic_km_disclaimer,
                tint = AppTheme.colors.icon.neutral.secondary,
            )
            AppText(
                text = stringResource(R.string.authorized_sellers_rules_text),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.text.neutral.primary,
            )
        }
    }
}
