/*
 * Draws the header card of the feedback input screen: a circular 80 dp avatar loaded
 * asynchronously, next to a column with the person's name and the subject. Colors, shapes and
 * typography all come from the theme object read once at the top, so the card, the image clip and
 * the texts share one source of styling.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import card.AppCard as ZalrezoCard
import ui.typography.toKufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun FeedbackInputHeader(
    modifier: Modifier = Modifier,
    name: String,
    subject: String,
    avatar: String?,
) {
    // Read once and reused for the card shape, the background, the circle clip and both text
    // styles.
    val zalrezoTheme = KufarTheme
    ZalrezoCard(
        modifier,
        shape = zalrezoTheme.shapes.card,
        backgroundColor = zalrezoTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // A null avatar is passed through as is; placeholder and error images from
        // the avatar placeholder lambdas cover loading and failure.
        ZalrezoAsyncImage(
            avatar, modifier = Modifier
                .size(80.dp)
                .clip(zalrezoTheme.shapes.circle.shape),
            placeholder = FeedbackInputHeaderSingletons.topSpacerLambda,
            error = FeedbackInputHeaderSingletons.bottomSpacerLambda,
            contentScale = ContentScale.Crop
        )
        // The 12 dp start padding separates the texts from the avatar, and fillMaxWidth lets them
        // take the remaining width.
        Column(modifier = Modifier
            .padding(start = 12.dp)
            .fillMaxWidth()) {
            // The name may wrap to two lines before it is cut with an ellipsis.
            ThemeText(
                text = name,
                color = zalrezoTheme.colors.text.neutral.primary,
                style = zalrezoTheme.typography.body.toKufarTextStyle(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The subject is kept to a single secondary-colored line, 12 dp below the name, and is
            // ellipsized when too long.
            ThemeText(
                text = subject,
                modifier = Modifier.padding(top = 12.dp),
                color = zalrezoTheme.colors.text.neutral.secondary,
                style = zalrezoTheme.typography.body.toKufarTextStyle(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
