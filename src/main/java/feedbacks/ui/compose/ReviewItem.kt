/*
 * Renders a single review as a vertical column with a user header, an optional row of rating and
 * status badge, the ad subject, the review text, photo previews and tag badges. Each section
 * appears only when its data is present. The caller supplies the click callbacks: user clicks are
 * forwarded only when an id exists, and the photo and read-more callbacks may be null, in which
 * case taps do nothing. maxLines chooses between full text and a collapsible read-more text.
 */
package feedbacks.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingBar
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoReadMoreText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText

import app.theme.tokens.ZalrezoTheme

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

import feedback2.ReviewData

import ui.badge.ZalrezoBadge

/**
 * maxLines defaults to Int.MAX_VALUE, and that exact value is treated as meaning "show the whole
 * text" at the branch further down.
 */
@Composable
fun ReviewItem(
    modifier: Modifier = Modifier,
    data: ReviewData,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = ZalrezoTheme.colors.background.accent.orange.base,
    onUserClick: (userId: String) -> Unit,
    onPhotoClick: ((photoIndex: Int) -> Unit)? = null,
    onReadMoreClick: (() -> Unit)? = null
) {
    val verticalSpacing = 8.dp
    val rating = data.score
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The header reports a nullable user id, and null ids are dropped here, so onUserClick
        // only ever receives a non-null id.
        ReviewUserHeader(data) { userId -> userId?.let(onUserClick) }

        // The whole row, status badge included, depends on score being non-null, so a review with
        // a status but no score shows no badge.
        if (rating != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = verticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A score of zero or less hides the stars but keeps the row, so the status badge
                // can still appear on its own.
                if (rating > 0) {
                    ZalrezoRatingBar(rating, color = color)
                }

                val status = data.status
                if (status.status.isNotEmpty()) {
                    val happen = status.happen
                    // Badge style follows status.happen: null gives a primary orange badge, true
                    // gives a promo blue badge, and false gives a promo red badge.
                    val (type, scheme) = if (happen == null) {
                        ZalrezoBadgeTypeToken.PRIMARY to ZalrezoBadgeColorSchemeToken.ORANGE
                    } else if (happen) {
                        ZalrezoBadgeTypeToken.PROMO to ZalrezoBadgeColorSchemeToken.BLUE
                    } else {
                        ZalrezoBadgeTypeToken.PROMO to ZalrezoBadgeColorSchemeToken.RED
                    }
                    ZalrezoBadge(
                        type = type,
                        colorScheme = scheme,
                        text = status.status
                    )
                }
            }
        }

        if (data.adSubject.isNotBlank()) {
            ZalrezoTextNew(
                text = data.adSubject,
                modifier = Modifier.padding(top = verticalSpacing),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.body
            )
        }

        val text = data.text
        if (!text.isNullOrBlank()) {
            // Only the exact Int.MAX_VALUE takes the plain-text path. Any other value, for example
            // 3, truncates the text to three lines with a read-more control.
            if (maxLines == Int.MAX_VALUE) {
                ZalrezoText(
                    text = text,
                    modifier = Modifier.padding(top = verticalSpacing),
                    style = ZalrezoTheme.typography.caption
                )
            } else {
                // The read-more click is wrapped in a lambda so that a null onReadMoreClick
                // becomes a no-op instead of a missing argument.
                ZalrezoReadMoreText(
                    text = text,
                    maxLines = maxLines,
                    modifier = Modifier.padding(top = verticalSpacing),
                    style = ZalrezoTheme.typography.caption,
                    onReadMoreClick = { onReadMoreClick?.invoke() }
                )
            }
        }

        // The section is shown when images is non-empty, while the row itself is given
        // previewImages. Indices reported by ReviewPhotos go to onPhotoClick, or are ignored when
        // it is null.
        if (data.images.isNotEmpty()) {
            ReviewPhotos(
                modifier = Modifier.padding(top = 12.dp),
                photos = data.previewImages,
                onPhotoClick = { onPhotoClick?.invoke(it) }
            )
        }

        if (data.tags.isNotEmpty()) {
            // The spacer adds an 8dp gap above the tags, since FlowRow has no top padding of its
            // own.
            ZalrezoBackgroundSpacer(height = verticalSpacing)

            // The same 8dp value spaces the tags both along a line and between wrapped lines.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(verticalSpacing),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing)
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
    }
}
