/*
 * Renders a card where the user attaches photos to feedback: a header with the photo count against
 * the limit, a subtitle, an optional error banner, and a wrapping grid of thumbnails followed by
 * an add tile. The public composable keeps no state of its own. It draws from the list and limits
 * passed in and sends every tap to the caller's callbacks, which then supply new values. Two
 * private helpers draw the add tile and the error banner. animateContentSize on the card makes its
 * height change smoothly as the banner or thumbnails come and go.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.fadeIn
import by.zalrezo.compose.designsystem.animation.fadeOut
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons3.exclamationIcon
import icons.IconHolderB
import card.AppCardColumn as KufarCardColumn
import ui.typography.bold
import ui.typography.medium
import app.feedback2.FeedbackInputImage

/**
 * A null photos list is treated as empty. The caller owns the list and updates it from the
 * callbacks, because this composable never changes it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackInputPhotos(
    modifier: Modifier = Modifier,
    photos: List<FeedbackInputImage>?,
    minPhotos: Int?,
    maxPhotos: Int?,
    onAddPhotoClick: () -> Unit,
    onPhotoClick: (FeedbackInputImage) -> Unit,
    onRemovePhotoClick: (FeedbackInputImage) -> Unit
) {
    KufarCardColumn(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        shape = KufarTheme.shapes.large,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            ZalrezoText(
                text = stringResource(R.string.ratings_feedback_input_add_photo_title),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.headline.bold()
            )
            KufarSpacer(modifier = Modifier.width(8.dp))
            // Shows the current photo count against the limit, with a null list counted as 0. For
            // example, 3 photos with maxPhotos 5 reads "3/5".
            ZalrezoText(
                text = "${photos?.size ?: 0}/${maxPhotos}",
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body
            )
        }
        KufarSpacer(modifier = Modifier.height(2.dp))
        // The subtitle's format argument is the photo limit, and a null limit is passed as 0.
        ZalrezoText(
            text = stringResource(R.string.ratings_feedback_input_add_photo_subtitle, maxPhotos ?: 0),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.caption
        )
        // minPhotos carries the string resource of the error message shown here
        ZalrezoAnimatedVisibility(
            visible = minPhotos != null,
            enterTransition = fadeIn + expandIn,
            exitTransition = fadeOut + shrinkOut
        ) {
            // The let passes the non-null id to PhotosError as its message resource. When
            // minPhotos is null, nothing is drawn here.
            minPhotos?.let {
                PhotosError(
                    modifier = Modifier.padding(top = 16.dp),
                    messageRes = it
                )
            }
        }
        KufarSpacer(modifier = Modifier.height(10.dp))
        // Thumbnails wrap onto a new line when the card's width runs out. Items sit 18dp apart
        // across and 10dp apart down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each lambda captures its own photo, so a remove or open tap reports the exact item
            // that was touched.
            photos?.forEach { photo ->
                FeedbackInputPhoto(
                    data = photo,
                    onCloseClick = { onRemovePhotoClick(photo) },
                    onPhotoClick = { onPhotoClick(photo) }
                )
            }
            // The add tile appears only while there is room below the limit. With maxPhotos 5 and
            // 3 photos it shows. With 5 photos it is hidden, and a null maxPhotos counts as 0, so
            // the tile never shows.
            val currentCount = photos?.size ?: 0
            val maxCount = maxPhotos ?: 0
            if (maxCount > currentCount) {
                AddPhoto(
                    modifier = Modifier.padding(top = 6.dp),
                    onAddPhotoClick = onAddPhotoClick
                )
            }
        }
    }
}

@Composable
private fun AddPhoto(modifier: Modifier = Modifier, onAddPhotoClick: () -> Unit) {
    // A 64dp square card with a 1dp border and no content padding, so the thumbnail fills it. A
    // tap on it calls onAddPhotoClick.
    ZalrezoCard(
        modifier = modifier.size(64.dp),
        contentPadding = PaddingValues(0.dp),
        borderWidth = 1.dp,
        borderColor = KufarTheme.colors.border.neutral.base,
        enabled = true,
        onClick = { onAddPhotoClick() }
    ) {
        DynamicSmallThumbnail(
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentDescription = null
        )
    }
}

/**
 * The error banner is a red-tinted strip in the medium shape: a 24dp exclamation icon next to the
 * message text. messageRes is resolved with stringResource, so it must be a valid string resource
 * id.
 */
@Composable
private fun PhotosError(modifier: Modifier = Modifier, messageRes: Int) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(KufarTheme.colors.background.accentSubtle.red.light, KufarTheme.shapes.medium)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ZalrezoImage(
            zalrezoIcon = IconHolderB.Sharp.exclamationIcon,
            modifier = Modifier.size(24.dp),
            tint = KufarTheme.colors.text.accent.red.base
        )
        // Vertical centring lines the caption up with the middle of the 24dp icon.
        ZalrezoText(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(messageRes),
            color = KufarTheme.colors.text.accent.red.base,
            style = KufarTheme.typography.caption.medium()
        )
    }
}
