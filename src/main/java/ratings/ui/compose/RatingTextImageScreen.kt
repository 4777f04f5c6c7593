/*
 * Lays out a full-height screen of centered content: an icon, a title, a body text and an optional
 * caller slot, with one action button at the bottom. A weighted spacer between the slot and the
 * button takes up the free height. RatingsError uses this layout for the general error state, and
 * the preview fills it with the already-sent texts.
 */
package ratings.ui.compose

import compose.widgets.dividers.ZalrezoSpacer as Filler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.ratings.R
import by.zalrezo.resources.R as ResR
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import ui.typography.toTitleStyle as toScreenTitle

@Composable
fun RatingTextImageScreen(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    text: String,
    action: String,
    onActionClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // fillMaxHeight gives the column a fixed height, so the weighted spacer has leftover space to
    // take; the top inset is 54dp against 16dp on the other sides.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 16.dp, top = 54.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, since
        // the title and text carry the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        ZalrezoText(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            style = ZalrezoTheme.typography.title.toScreenTitle(),
            textAlign = TextAlign.Center
        )
        ZalrezoText(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            style = ZalrezoTheme.typography.body,
            textAlign = TextAlign.Center
        )
        // The content slot defaults to nothing and sits between the body text and the spacer, so
        // extra widgets always stay above the bottom-pinned button.
        content()
        // Pushes the action button to the bottom of the screen
        Filler(Modifier.weight(1f))
        // The caller supplies both the label and the click handler; for RatingsError this is the
        // retry action.
        ZalrezoButtonNewWithText(
            text = action,
            onClick = onActionClick
        )
    }
}

// Sample of the screen in the "already sent" state
private val alreadySentPreview: @Composable () -> Unit = {
    RatingTextImageScreen(
        icon = R.drawable.ratings_ic_already_sent,
        title = stringResource(ResR.string.ratings_feedback_input_error_already_sent_title),
        text = stringResource(ResR.string.ratings_feedback_input_error_already_sent_body),
        action = stringResource(ResR.string.ratings_feedback_input_error_already_sent_action),
        onActionClick = {}
    )
}
