/*
 * Shows a phone entry as a row with a phone icon and the item's text in the link color, and hands
 * taps to the caller's onClick.
 */
package peldato

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.detail.ContentItem
import icons.ZalrezoIcons
import app.detail.Phone
import app.theme.tokens.ZalrezoTheme

@Composable
internal fun PhoneItem(item: ContentItem.Phone, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }

    // Icon and text sit 8 dp apart and are centered vertically. The whole row takes the tap with
    // no ripple, because indication is null.
    Row(
        Modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoImage(
            ZalrezoIcons.Sharp.Phone,
            tint = ZalrezoTheme.colors.icon.accent.green.base
        )

        // Only item.text is shown here; what a tap does is left entirely to onClick.
        zalrezoText(
            item.text,
            color = ZalrezoTheme.colors.text.link,
            style = ZalrezoTheme.typography.body
        )
    }
}
