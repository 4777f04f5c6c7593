/*
 * Renders the body of one feedback card as a top-aligned column: header, rating, an optional ad
 * subject, the feedback text, optional tag badges and a photo strip, all read from one
 * FeedbackItem. The caller owns every callback. The optional review and photo callbacks pass
 * through two private helpers, so the children always get a non-null lambda that does nothing when
 * the caller passed null.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.badge.ZalrezoBadge
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import feedbacks.FeedbackItem
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun itemCardContent(
    data: FeedbackItem,
    isSeller: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onUserClick: (String) -> Unit,
    onOptionsClick: () -> Unit,
    onPhotoClick: ((Int) -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    onReviewClick: ((String) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A tap on the user name goes to onReviewClick with the review's id, not to onUserClick.
        // With no onReviewClick, that tap does nothing.
        FeedbacksListingItemCardHeader(
            review = data,
            isSeller = isSeller,
            onUserClick = onUserClick,
            onOptionsClick = onOptionsClick,
            onUserNameClick = { invokeUserClick(onReviewClick, data) }
        )
        FeedbacksListingItemCardRatingContent(
            modifier = Modifier.padding(top = 16.dp),
            score = data.score,
            status = data.status,
            color = color
        )
        // A blank or whitespace-only subject is skipped entirely, so it leaves no empty 8.dp gap.
        if (data.adSubject.isNotBlank()) {
            ZalrezoTextNew(
                modifier = Modifier.padding(top = 8.dp),
                text = data.adSubject,
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body
            )
        }
        // maxLines defaults to Int.MAX_VALUE, which leaves the text unclamped unless the caller
        // limits it. A null onTextClick is passed on unchanged.
        FeedbacksListingItemCardTextContent(
            text = data.text,
            modifier = Modifier.padding(top = 8.dp),
            maxLines = maxLines,
            onClick = onTextClick
        )
        // The spacer sits inside this check, so a card without tags gets no extra 8.dp gap.
        if (data.tags.isNotEmpty()) {
            KufarSpacer(height = 8.dp)
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                data.tags.forEach { tag ->
                    ZalrezoBadge(
                        type = ZalrezoBadgeTypeToken.SECONDARY,
                        colorScheme = ZalrezoBadgeColorSchemeToken.NEUTRAL,
                        text = tag
                    )
                }
            }
        }
        // Each photo tap sends its index through invokeIndexClick.
        photosContent(
            photos = data.previewImages,
            isSellerView = false,
            modifier = Modifier
                .ignoreParentsHorizontalPadding(16.dp)
                .padding(top = 16.dp),
            onPhotoClick = { index -> invokeIndexClick(onPhotoClick, index) }
        )
    }
}

/**
 * This sends the review's id, not a user id, to whichever callback is given.
 */
private fun invokeUserClick(onUserClick: ((String) -> Unit)?, review: FeedbackItem) {
    onUserClick?.invoke(review.id)
}

private fun invokeIndexClick(onPhotoClick: ((Int) -> Unit)?, index: Int) {
    onPhotoClick?.invoke(index)
}
