/*
 * Renders a geo address as a single-line row of caption text in the primary neutral colour and
 * passes each tap to the caller's onClick.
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
import app.detail.ContentItem
import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.emphasized as accented
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText

@Composable
public fun GeoAddressItem(
    item: ContentItem.GeoAddress,
    onClick: () -> Unit
) {
    // Indication is null, so taps show no ripple or other press feedback; the interaction source
    // is remembered so the same instance is kept across recompositions.
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = null,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null address falls back to an empty string instead of failing.
        val itemText = item.address.address.orEmpty()
        AppText(
            text = itemText,
            color = AppTheme.colors.text.neutral.primary,
            style = AppTheme.typography.caption.accented()
        )
    }
}
