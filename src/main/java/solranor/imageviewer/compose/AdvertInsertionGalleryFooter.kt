/*
 * Draws the footer laid over an advert insertion gallery: a translucent column with a thumbnail
 * strip above one of two crossfading buttons. The footer keeps no state of its own. The caller
 * owns selection and main-photo status, and selectedIndex, onSelect and isMain are passed straight
 * down.
 */
package solranor.imageviewer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.theme2.withAlpha
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.gallery.ui.compose.SmallGalleryImages
import by.zalrezo.resources.R

@Composable
internal fun AdvertInsertionGalleryFooter(
    imgs: List<String>,
    selectedIndex: Int,
    isMain: Boolean,
    onSelect: (Int) -> Unit,
    onMainClick: () -> Unit
) {
    // The translucency comes from withAlpha(0.6f) on the inverse background colour.
    Column(
        modifier = Modifier
            .zalrezoBackground(ZalrezoTheme.colors.background.inverse.primary.withAlpha(0.6f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Thumbnails are hidden when there is exactly one image
        if (imgs.size != 1) {
            // An empty list still reaches here, because only a size of exactly one skips the
            // strip.
            SmallGalleryImages(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                models = imgs,
                selected = selectedIndex,
                onSelect = onSelect,
                contentPadding = PaddingValues(16.dp)
            )
        }
        AdvertInsertionGalleryFooterButtons(isMain, onMainClick)
    }
}

@Composable
internal fun AdvertInsertionGalleryFooterButtons(isMain: Boolean, onMainClick: () -> Unit) {
    // Both visibility wrappers share one TopStart box, so when isMain flips, the fading buttons
    // overlap in place instead of stacking.
    Box(contentAlignment = Alignment.TopStart) {
        ZalrezoFadeAnimatedVisibility(
            visible = isMain.not(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.solranor_button_make_main),
                onClick = onMainClick
            )
        }
        ZalrezoFadeAnimatedVisibility(
            visible = isMain,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // This button only labels the current main photo, because its click handler is empty.
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.solranor_main_photo),
                onClick = {}
            )
        }
    }
}
