/*
 * Renders a full-width gallery header bar with a position counter, optional caller-supplied slots
 * before and after it, and a close button at the end. The counter takes the leftover row width
 * through weight, so the slots and the close icon keep their natural size.
 */
package by.zalrezo.gallery.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import glyphs.closeBold
import icons.ZalrezoIcons
import app.theme2.ZalrezoColor
import shapes.ZalrezoShape
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
public fun GalleryHeader(
    modifier: Modifier = Modifier,
    currentIndex: Int,
    total: Int,
    leading: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    onCloseClick: () -> Unit,
) {
    // fillMaxWidth is appended after the caller's modifier, so the card fills whatever width the
    // caller's earlier modifiers allow.
    ZalrezoCard(
        modifier = modifier.fillMaxWidth(),
        shape = ZalrezoShape.zero,
        backgroundColor = KufarTheme.colors.background.inverse.primary,
        contentPadding = PaddingValues(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both slots run in this RowScope, so they may use Modifier.weight. When leading is
            // present, the counter is centered rather than left-aligned: with a back arrow, "3/10"
            // sits between the arrow and the close icon.
            leading?.invoke(this)

            // Position is shown 1-based, e.g. "3/10"
            ZalrezoText(
                "${currentIndex + 1}/$total",
                Modifier.weight(1f),
                color = ZalrezoColor.mainColor.color,
                style = KufarTheme.typography.body.emphasized(),
                textAlign = if (leading != null) TextAlign.Center else TextAlign.Start,
            )

            // The trailing slot is placed before the close button, so the close icon always stays
            // last in the row.
            trailing?.invoke(this)

            // The close icon uses the same tint as the counter, and its click goes straight to
            // onCloseClick.
            ZalrezoClickableImage(
                zalrezoIcon = ZalrezoIcons.closeBold,
                tint = ZalrezoColor.mainColor.color,
                onClick = onCloseClick
            )
        }
    }
}
