/*
 * Draws a reply to a feedback as a thin vertical rule on the left, followed by the indented reply
 * card. The parent's flags and callbacks pass straight through to ItemCardContent.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import compose.widgets.dividers.ZalrezoDivider as KufarDividerWithModifier
import feedback.FeedbacksListingReplyData

@Composable
fun FeedbacksListingItemCardReplyContent(
    data: FeedbacksListingReplyData,
    isActive: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    onUserClick: (String?) -> Unit,
    onOptionsClick: () -> Unit
) {
    // IntrinsicSize.Min sizes the row to its content's height, which lets the divider's
    // fillMaxHeight stretch to match the reply column instead of the incoming maximum height.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        KufarDividerWithModifier(
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp),
            color = KufarTheme.colors.border.neutral.tertiary,
        )

        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            // isActive goes in as haveSubFeedbacks and onOptionsClick as the menu listener, while
            // the reply's own reviewData is the data handed down.
            ItemCardContent(
                data = data.reviewData,
                haveSubFeedbacks = isActive,
                containerColor = color,
                onMenuClickListener = onOptionsClick,
                onUserClick = onUserClick,
            )
        }
    }
}
