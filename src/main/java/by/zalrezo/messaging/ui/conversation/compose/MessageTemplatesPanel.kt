package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinDown
import app.messaging.model.MessageTemplateData
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import card.AppCard
import icons.BasicIcons

/**
 * Ready answers above the message input. Collapsed, it is a single row with the templates hint
 * that expands the panel on tap; expanded, it is a horizontal row of template cards, each tap
 * handing back the whole template.
 */
@Composable
internal fun MessageTemplatesPanel(
    messageTemplates: List<MessageTemplateData>,
    isExpanded: Boolean,
    onTemplateClicked: (MessageTemplateData) -> Unit,
    onExpandClick: () -> Unit,
) {
    if (isExpanded) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(messageTemplates) { template ->
                AppCard(
                    shape = ZalrezoTheme.shapes.zeroStartCorners(),
                    backgroundColor = ZalrezoTheme.colors.background.surface.primary,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    enabled = true,
                    onClick = { onTemplateClicked(template) }
                ) {
                    ZalrezoText(
                        text = template.text,
                        color = ZalrezoTheme.colors.text.neutral.secondary,
                    )
                }
            }
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onExpandClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoText(
                text = stringResource(R.string.mes_conversation_message_template_hint),
                modifier = Modifier.weight(1f),
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.caption,
            )
            ZalrezoImage(
                zalrezoIcon = BasicIcons.ChevronThinDown,
                tint = ZalrezoTheme.colors.icon.neutral.secondary,
            )
        }
    }
}
