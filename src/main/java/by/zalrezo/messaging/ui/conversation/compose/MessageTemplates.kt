/*
 * Shows a horizontally scrolling row of tappable message-template cards together with a hint,
 * inside a full-width box with 12 dp vertical padding. MessageTemplates lays out the row and sends
 * the tapped template back through onClick. MessageTemplateView draws one card holding the
 * template's text.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messaging.model.MessageTemplateData
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import card.AppCard as ZalrezoCard

@Composable
internal fun MessageTemplates(
    templates: List<MessageTemplateData>,
    showHint: Boolean,
    onClick: (MessageTemplateData) -> Unit,
    onTemplatesShown: () -> Unit
) {
    // Box places its children on top of each other rather than in a column, so the hint and the
    // row share one area, and the row is drawn over the hint.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        // The hint gets the inverted showHint flag and the shown callback; when that callback
        // fires is decided inside the hint.
        MessageTemplateHint(
            hidden = !showHint,
            onTemplatesShown = onTemplatesShown
        )

        LazyRow(
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each card's click lambda captures its own item, so the parent receives the tapped
            // template itself rather than an index.
            items(templates) { musItem ->
                MessageTemplateView(
                    text = musItem.text,
                    onClick = {
                        onClick(musItem)
                    }
                )
            }
        }
    }
}

@Composable
private fun MessageTemplateView(
    text: String,
    onClick: () -> Unit
) {
    // Every card is built with enabled set to true, so all cards are clickable.
    ZalrezoCard(
        shape = KufarTheme.shapes.zeroStartCorners(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        enabled = true,
        onClick = onClick
    ) {
        zalrezoText(
            text = text,
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.body
        )
    }
}
