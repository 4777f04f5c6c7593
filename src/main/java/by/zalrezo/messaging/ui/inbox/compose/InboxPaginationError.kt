package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.tokens.ZalrezoTheme

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText

import by.zalrezo.resources.R

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

import ui.typography.ZalrezoColors

/**
 * Error item for the Inbox list pagination
 *
 * @param modifier Root modifier
 * @param isConversation The flag to indicate the target content: Inbox or Conversation
 * @param onReloadClick Pagination retry action
 */
@Composable
fun InboxPaginationError(
    modifier: Modifier = Modifier,
    isConversation: Boolean = false,
    onReloadClick: () -> Unit,
) {
    // Only the title depends on isConversation; the retry label below always uses the inbox string
    // for both Inbox and Conversation lists.
    val titleRes =
        if (isConversation) {
            R.string.mes_conversation_pagination_error_title
        } else {
            R.string.mes_inbox_pagination_error_title
        }
    // Padding comes before fillMaxWidth, so the 16dp inset is taken out of the full width rather
    // than added outside it.
    Column(
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top padding adds 4dp above the title on top of the Column's 16dp, giving 20dp above
        // the text.
        zalrezoText(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = 4.dp),
            style = ZalrezoColors.primary(ZalrezoTheme.typography.body),
            textAlign = TextAlign.Center,
        )
        KufarSpacer(Modifier.height(16.dp))
        // The Column already centres children horizontally; align repeats that for the button
        // alone.
        ZalrezoButtonNewWithText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.mes_inbox_pagination_error_action),
            loading = false,
            onClick = onReloadClick,
        )
    }
}
