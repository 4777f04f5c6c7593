/*
 * Draws the author line of a review: an avatar, the display name, and a caption row holding the
 * date and role separated by a small dot. Tapping anywhere in the outer row passes data.userId to
 * onUserClick, and the row is clickable only when that id is non-null. A blank or null name falls
 * back to a localized default string. Dot is the round separator between the captions.
 */
package feedbacks.ui.compose

import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R

import app.theme.tokens.ZalrezoTheme

import feedback2.ReviewData

import ui.typography.bold

/**
 * Header part of Review card
 */
@Composable
internal fun ReviewUserHeader(
    data: ReviewData,
    onUserClick: (userId: String?) -> Unit,
) {
    // Remembered so the same source survives recomposition. With indication = null, the tap
    // produces no visual ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // isNullOrBlank covers null, "" and whitespace, so a name of "  " shows the default string
    // instead.
    val userName =
        if (!data.name.isNullOrBlank()) {
            data.name
        } else {
            stringResource(R.string.ratings_user_name_default)
        }

    // The row is disabled when userId is null. onClick still unwraps it with let, so the callback
    // never receives null even though its type allows it.
    Row(
        modifier =
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = data.userId != null,
                onClick = { data.userId?.let { onUserClick(it) } },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Square 36 dp avatar clipped to the card shape, with an empty content description and
        // empty loading and error slots.
        ZalrezoAsyncImage(
            modifier =
                Modifier
                    .size(36.dp),
            shape = ZalrezoTheme.shapes.card,
            model = data.imageUrl,
            placeholder = {},
            error = {},
            contentDescription = "",
        )
        Column(
            modifier =
                Modifier
                    .padding(
                        start = 12.dp,
                    ),
        ) {
            ZalrezoText(
                text = userName ?: "",
                style = ZalrezoTheme.typography.bodySmall.bold(),
                color = ZalrezoTheme.colors.text.neutral.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Date, dot and role each stay on one line and ellipsize independently.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ZalrezoText(
                    text = data.date,
                    style = ZalrezoTheme.typography.caption,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Dot()
                ZalrezoText(
                    text = data.role,
                    style = ZalrezoTheme.typography.caption,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Separator dot drawn as a styled divider.
 */
@Composable
internal fun Dot() {
    // Padding comes before size, so the slot is 10 dp wide (4 + 2 + 4). The circular background
    // covers only the inner 2×2 dp, in the same secondary color as the captions.
    ZalrezoDividerWithModifier(
        modifier =
            Modifier
                .padding(horizontal = 4.dp)
                .size(2.dp, 2.dp)
                .zalrezoBackground(
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    shape = ZalrezoTheme.shapes.circle,
                ),
    )
}
