package app.epoxy.models2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

/**
 * A Composable function that displays a card with the free PRO conditions text
 * 
 * @param link The link handed to [onLinkClicked]
 * @param onLinkClicked Callback function that gets called with [link] when the card is clicked
 */
@Composable
internal fun LinkViewHolder(link: String, onLinkClicked: (String) -> Unit) {
    // Full-width card with a 2dp top gap. Tapping it passes the given link to the callback, while
    // the text shown is always the fixed conditions string, not the link.
    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 2.dp
            ),
        contentAlignment = Alignment.CenterStart,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 4.dp
        ),
        enabled = true,
        onClick = remember(link, onLinkClicked) { { onLinkClicked(link) } },
        content = {
            val conditions = stringResource(R.string.settings_general_info_free_pro_conditions)
            zalrezoText(
                text = conditions,
                color = ZalrezoTheme.colors.text.link,
                style = ZalrezoTheme.typography.body
                )
        }
        )
}

@Preview
@Composable
private fun LinkViewHolderPreview() {
    ZalrezoTheme {
        // Sample link for the preview only.
        LinkViewHolder("asdasdasd") {}
    }
}
