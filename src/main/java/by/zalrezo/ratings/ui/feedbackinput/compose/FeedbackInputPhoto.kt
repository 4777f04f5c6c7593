/*
 * Draws one attached photo as a 64dp card whose content depends on the image state: a loader, an
 * error marker or the cropped image. A small circular close control sits over its top-right
 * corner. The card is padded 6dp from the top and end, so the control aligned to the Box's TopEnd
 * overlaps the card's corner instead of sitting inside it. The two callbacks are only invoked from
 * click handlers: close from the icon, photo from the loaded image.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.loader.model.ZalrezoLoaderColorToken
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import app.feedback2.FeedbackInputImage
import app.icons3.exclamationIcon
import filledicons.Remove
import icons.ZalrezoIcons
import icons.IconHolderB
import designsystem.widgets.loader.ZalrezoLoader
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun FeedbackInputPhoto(modifier: Modifier = Modifier, data: FeedbackInputImage, onCloseClick: () -> Unit, onPhotoClick: () -> Unit) {
    Box(
        modifier = modifier,
    ) {

        ZalrezoCard(
            modifier = Modifier.padding(top = 6.dp, end = 6.dp).size(64.dp),
            shape = KufarTheme.shapes.zeroBottomCorners(),
            contentPadding = PaddingValues(0.dp),
        ) {
            // isInProgress is checked first, so an image that is both in progress and errored
            // shows the loader. Only the loaded branch is clickable, so taps during loading or on
            // an error do nothing.
            when {
                data.isInProgress -> FeedbackInputPhotoLoading()
                data.hasError -> FeedbackInputPhotoError()
                else -> ZalrezoAsyncImage(
                    model = data.uri,
                    modifier = Modifier.clickable {
                        onPhotoClick()
                    }.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )
            }
        }

        // Round backdrop drawn under the close icon
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .padding(4.dp)
                .zalrezoBackground(KufarTheme.colors.background.inverse.primary, KufarTheme.shapes.circle)
        )

        // Declared after the backdrop, so the Box draws it on top. The backdrop's 24dp size minus
        // 4dp padding per side leaves a 16dp circle behind it. Passing indication as null removes
        // the visual press feedback, and the interaction source is remembered so it survives
        // recomposition.
        ZalrezoIcon(
            icon = ZalrezoIcons.Filled.Remove,
            tint = KufarTheme.colors.icon.inverse.primary,
            modifier = Modifier.align(Alignment.TopEnd).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onCloseClick()
            }
        )

    }
}

@Composable
private fun FeedbackInputPhotoLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zalrezoBackground(KufarTheme.colors.background.overlay),
    ) {

        // The loader fills the 64dp card. With 20dp of padding on each side, the spinner is left a
        // 24dp area (64 − 40).
        ZalrezoLoader(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            color = ZalrezoLoaderColorToken.INVERSE,
        )
    }
}

@Composable
private fun FeedbackInputPhotoError() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zalrezoBackground(KufarTheme.colors.background.accentSubtle.red.light),
    ) {

        // The 24dp icon is centered on the red-tinted background that fills the card.
        ZalrezoIcon(
            modifier = Modifier.size(24.dp).align(Alignment.Center),
            tint = KufarTheme.colors.icon.accent.red.base,
            icon = IconHolderB.Sharp.exclamationIcon,
        )
    }
}
