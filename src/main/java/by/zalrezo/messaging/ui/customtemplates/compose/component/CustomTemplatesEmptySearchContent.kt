package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Shown when a search finds no templates: a centred title and message, then 32 dp of bottom space.
 */
@Composable
fun CustomTemplatesEmptySearchContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        zalrezoText(
            text = stringResource(R.string.mes_custom_templates_search_empty_message_title),
            style = KufarTheme.typography.title.emphasized(),
            textAlign = TextAlign.Center
        )
        // 8 dp separates the title from the message.
        KufarBackgroundSpacer(height = 8.dp)
        zalrezoText(
            text = stringResource(R.string.mes_custom_templates_empty_message),
            style = KufarTheme.typography.body,
            textAlign = TextAlign.Center
        )
        KufarBackgroundSpacer(height = 32.dp)
    }
}
