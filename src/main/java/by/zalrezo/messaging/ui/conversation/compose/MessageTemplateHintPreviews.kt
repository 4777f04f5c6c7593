/*
 * Renders a hint row for message templates as a composable lambda: caption text followed by a thin
 * close icon. Both use the theme's inverse primary text colour. The row and the text carry test
 * tags so that UI tests can find them. The lambda has no click handling, so the icon only shows.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import icons.IconHolderB
import app.icons.basic.CloseThin

object MessageTemplateHintPreviews {

    val messageTemplateHintLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                    end = 8.dp,
                )
                .testTag("MessagingHint"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, false) lets the text take up to the width that is left without forcing it
            // to fill that width. A short hint keeps the icon right next to it, and a long one
            // wraps instead of pushing the icon off the row.
            zalrezoText(
                modifier = Modifier
                    .weight(1f, false)
                    .testTag("MessagingHintClose"),
                text = stringResource(R.string.mes_conversation_message_template_hint),
                color = ZalrezoTheme.colors.text.inverse.primary,
                style = ZalrezoTheme.typography.caption
            )

            ZalrezoImage(
                zalrezoIcon = IconHolderB.CloseThin,
                tint = ZalrezoTheme.colors.text.inverse.primary
            )
        }
    }
}
