package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.messaging.R
import by.zalrezo.resources.R as ResourcesR
import compose.widgets.dividers.ZalrezoSpacer

/**
 * Full-width error state for the inbox with an image, title, body and a reload button; the caller
 * decides what reloading means through onReloadClick.
 */
@Composable
public fun InboxError(modifier: Modifier = Modifier, onReloadClick: () -> Unit) {
  // Caller modifiers come first so the 16dp padding and full width are added on top of them, and
  // children are centred horizontally.
  Column(
      modifier = modifier.padding(16.dp).fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    ZalrezoResourceImage(
        id = R.drawable.mes_ic_something_went_wrong,
        modifier = Modifier.size(120.dp),
    )

    // Title and body are centre-aligned so multi-line text stays balanced under the centred image.
    zalrezoText(
        text = stringResource(ResourcesR.string.mes_inbox_error_title),
        modifier = Modifier.padding(top = 4.dp),
        style = ZalrezoTheme.typography.title,
        textAlign = TextAlign.Center,
    )
    zalrezoText(
        text = stringResource(ResourcesR.string.mes_inbox_error_body),
        modifier = Modifier.padding(top = 4.dp),
        style = ZalrezoTheme.typography.body,
        textAlign = TextAlign.Center,
    )

    // 24dp gap separates the text block from the button more clearly than the 4dp steps between
    // text lines.
    ZalrezoSpacer(modifier = Modifier.height(24.dp))

    ZalrezoButtonNewWithText(
        text = stringResource(ResourcesR.string.mes_inbox_error_action),
        onClick = onReloadClick,
    )
  }
}
