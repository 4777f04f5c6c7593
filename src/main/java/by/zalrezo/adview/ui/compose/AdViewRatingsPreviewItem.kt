/*
 * Renders a ratings preview block: a clickable header with the formatted rating, a star bar and
 * the number of scores, then the item's reviews, then a button that opens all ratings.
 * AdViewRatingsPreviewItem picks one accent color and one button color set from item.isServices.
 * It passes that color to the header's star bar and to every ReviewItem, so stars and reviews
 * share a palette. Neither composable keeps state of its own; every click goes to caller lambdas,
 * and photo clicks also carry the review they came from.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.zalrezoOutlineAccentBlueButtonColors
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingBar
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import feedback2.ReviewData
import feedbacks.ui.compose.ReviewItem
import by.zalrezo.re.core.formatter.NumberFormatter
import ui.typography.regular
import ui.typography.toTitleStyle

@Composable
fun AdViewRatingsPreviewHeader(
    rating: Float,
    ratingsCount: Int,
    color: Color,
    showFeedbackTitle: Boolean,
    onClick: () -> Unit
) {
    // The title depends only on showFeedbackTitle, and the item composable passes isServices here,
    // so services listings get the feedback title and others the booking ratings header.
    val title = if (showFeedbackTitle) {
        stringResource(R.string.ratings_feedback_listing_title)
    } else {
        stringResource(R.string.adview_booking_ratings_header)
    }
    // remember keeps one interaction source across recompositions; with indication = null the
    // whole header column reacts to clicks without any press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    ) {
        zalrezoText(
            text = title,
            style = toTitleStyle(
                ZalrezoTheme.typography.subtitle
            )
        )
        ZalrezoSpacer(modifier = Modifier.height(2.dp))
        Row {
            zalrezoText(
                text = NumberFormatter.formatRating(rating).orEmpty(),
                modifier = Modifier.align(Alignment.Bottom),
                style = ZalrezoTheme.typography.headline.regular()
            )
            ZalrezoSpacer(modifier = Modifier.width(4.dp))
            ZalrezoRatingBar(rating, Modifier.align(Alignment.CenterVertically), starSize = 32.dp, color = color)
            ZalrezoSpacer(modifier = Modifier.width(4.dp))
            zalrezoText(
                text = "(${stringResource(R.string.adview_ratings_number, ratingsCount)})",
                modifier = Modifier.align(Alignment.Bottom),
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.caption.regular()
            )
        }
    }
}

@Composable
fun AdViewRatingsPreviewItem(
    item: AdViewItem.RatingsPreview,
    onHeaderClick: () -> Unit,
    onShowAllClick: () -> Unit,
    onUserClick: (String) -> Unit,
    onPhotoClick: (ReviewData, Int) -> Unit,
    onReadMoreClick: () -> Unit
) {
    // The same isServices check picks green for both the button colors and roleColor, otherwise
    // blue; the two when blocks must stay in step, or the button will not match the stars and
    // reviews.
    val buttonColors = when {
        item.isServices -> zalrezoOutlineAccentGreenButtonColors()
        else -> zalrezoOutlineAccentBlueButtonColors()
    }

    val roleColor = when {
        item.isServices -> ZalrezoTheme.colors.icon.accent.green.base
        else -> ZalrezoTheme.colors.icon.accent.blue.base
    }

    Column(modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 16.dp)) {
        AdViewRatingsPreviewHeader(
            rating = item.rating,
            ratingsCount = item.numOfScores,
            color = roleColor,
            showFeedbackTitle = item.isServices,
            onClick = onHeaderClick
        )
        ZalrezoSpacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Reviews render in list order with 20 dp between them. An empty list gives an empty
            // column, so the two 20 dp spacers around it add up to 40 dp between header and
            // button.
            item.reviews.forEach { review ->
                ReviewItem(
                    data = review,
                    maxLines = 3,
                    color = roleColor,
                    onUserClick = onUserClick,
                    onPhotoClick = { index ->
                        onPhotoClick(review, index)
                    },
                    onReadMoreClick = onReadMoreClick
                )
            }
        }
        ZalrezoSpacer(modifier = Modifier.height(20.dp))
        // The show-all button is shown whether or not there are any reviews.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.adview_ratings_show_all_ratings),
            colors = buttonColors,
            onClick = onShowAllClick
        )
    }
}
