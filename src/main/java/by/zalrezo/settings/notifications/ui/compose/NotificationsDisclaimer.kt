/*
 * Renders a collapsible disclaimer card with a title row and a chevron toggle above body text that
 * switches between a short and a full version. The expanded flag is not held here. It arrives in
 * data.isExpanded, and the chevron's onClick is passed straight through, so the caller must flip
 * the flag to make the card change. Link taps in the body go out through onUrlClick.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import compose.widgets.dividers.ZalrezoSpacer
import notifications3.NotificationsDisclaimerData

@Composable
internal fun NotificationsDisclaimer(
    modifier: Modifier = Modifier,
    data: NotificationsDisclaimerData,
    onUrlClick: (String) -> Unit,
    onClick: () -> Unit,
) {
    // The background is applied before the padding, so the 12dp inset falls inside the coloured
    // rounded surface rather than around it.
    Column(
        modifier = modifier
            .zalrezoBackground(
                color = ZalrezoTheme.colors.background.surface.primary,
                shape = ZalrezoTheme.shapes.medium,
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the width the icon does not need. Long titles
            // therefore wrap instead of pushing the chevron off the row.
            ZalrezoText(
                text = data.title,
                modifier = Modifier.weight(1f),
                style = ZalrezoTheme.typography.caption,
            )
            // Only the chevron receives the toggle callback. Tapping the title itself does
            // nothing.
            NotificationsExpandIcon(
                modifier = Modifier,
                isExpanded = data.isExpanded,
                onClick = onClick,
            )
        }

        // The gap separates the header from the body. The body below uses animateContentSize, so
        // switching between short and full text animates its height change.
        ZalrezoSpacer(modifier = Modifier.height(10.dp))

        // The full text is shown when expanded, otherwise the short text
        ZalrezoSpannableText(
            spanContent = if (data.isExpanded) data.text else data.shortText,
            modifier = Modifier.animateContentSize(),
            style = ZalrezoTheme.typography.body,
            onLinkClick = onUrlClick,
        )
    }
}
