/*
 * Shows the inbox's empty state: a 120dp illustration, a bold title and a regular body line,
 * stacked and centred in both directions. The image comes from this module's R, while both strings
 * come from the shared by.zalrezo.resources R.
 */
package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import by.zalrezo.messaging.R
import ui.typography.bold
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme

@Composable
internal fun NoMessagesPlaceholder(
    modifier: Modifier = Modifier,
) {
    // The padding comes before fillMaxSize, so the column fills what is left inside a 16dp margin.
    // Center arrangement then centres the group vertically.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image fixes the group's top. The title and body follow with 4dp top paddings as
        // their only spacing.
        ZalrezoResourceImage(
            id = R.drawable.mes_ic_no_messages,
            modifier = Modifier.size(
                size = 120.dp,
            ),
        )
        // TextAlign.Center centres the title's lines when it wraps, while the column centres the
        // text block itself.
        zalrezoText(
            text = stringResource(
                id = by.zalrezo.resources.R.string.mes_inbox_empty_title,
            ),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.title.bold(),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp),
        )
        // The body text uses the same primary text colour as the title and differs only in its
        // regular body style.
        zalrezoText(
            text = stringResource(
                id = by.zalrezo.resources.R.string.mes_inbox_empty_body,
            ),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body.regular(),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
