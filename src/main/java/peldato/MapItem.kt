/*
 * Draws one tappable row: a green geotag icon followed by a localized label in the link colour.
 * Clicks go straight to onClick, and the row keeps no state of its own.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Geotag

/**
 * A "show on map" link row; the caller opens the map on click.
 */
@Composable
internal fun MapItem(onClick: () -> Unit) {
    // The clickable modifier sits on the Row, so a tap on the icon, the label or the gap between
    // them triggers onClick, with no ripple because indication is null.
    Row(
        Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // spacedBy(8.dp) puts 8 dp between this icon and the label, and CenterVertically lines
        // them up.
        ZalrezoImage(
            IconHolderB.Twotone.Geotag,
            tint = ZalrezoTheme.colors.icon.accent.green.base
        )

        // The label comes from a string resource, so it follows the current locale.
        zalrezoText(
            stringResource(R.string.adview_show_on_map),
            color = ZalrezoTheme.colors.text.link,
            style = ZalrezoTheme.typography.body
        )
    }
}
