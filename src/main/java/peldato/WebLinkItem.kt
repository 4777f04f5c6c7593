/*
 * Shows a web link as a full-width row with a planet icon and the link text in green, and passes
 * taps to the caller's onClick.
 */
package peldato

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.detail.ListItem
import icons.ZalrezoIcons
import app.theme.tokens.ZalrezoTheme
import twotoneicons.LanguagePlanet

@Composable
fun WebLinkItem(
    modifier: Modifier = Modifier,
    item: ListItem.WebLink,
    onClick: () -> Unit
) {
    // The remembered interaction source stays the same across recompositions, and with indication
    // null a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier comes first, then fillMaxWidth and clickable, with padding last, so
    // the 24 dp vertical band lies inside the tap area. Moving padding before clickable would
    // shrink the tap area to the content.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoImage(
            ZalrezoIcons.Twotone.LanguagePlanet,
            tint = ZalrezoTheme.colors.icon.accent.green.base
        )

        zalrezoText(
            item.link,
            style = ZalrezoTheme.typography.body,
            color = ZalrezoTheme.colors.text.accent.green.base
        )
    }
}
