/*
 * Shows a full-screen image gallery with a header and footer laid over it, which fade in and out
 * together. The stateful overload keeps the visibility flag, flips it on each image tap and passes
 * page changes to the caller. The stateless overload sets up the scaffold and status bar, draws
 * the gallery, then pins the header to the top and the footer to the bottom. Two ColorScheme
 * extensions return fixed gallery colors that ignore the scheme.
 */
package by.zalrezo.gallery.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.ColorScheme
import app.theme2.ZalrezoColor

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

import scaffold.ZalrezoScaffold

@Composable
internal fun GalleryScreenContent(
    images: List<Any>,
    index: Int,
    onSelect: (Int) -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit
) {
    // Starts true, so the header and footer show on first display; remember keeps the flag across
    // recompositions.
    var persistHeaderFooterVisibility by remember { mutableStateOf(true) }
    GalleryScreenContent(
        headerFooterVisible = persistHeaderFooterVisibility,
        header = header,
        footer = footer,
    ) {
        // The caller owns the index, and page changes are forwarded through onSelect; each tap
        // inverts the flag, so two taps restore the starting state.
        Gallery(
            images = images,
            selected = index,
            onImageClick = { persistHeaderFooterVisibility = !persistHeaderFooterVisibility },
            onPositionChanged = onSelect
        )
    }
}

@Composable
internal fun GalleryScreenContent(
    headerFooterVisible: Boolean,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    gallery: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    ZalrezoScaffold(
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        systemUiController.apply {
            // Light status bar icons suit the dark bar color; both settings are reapplied on every
            // recomposition of the scaffold content.
            statusBarDarkContentEnabled = false
            setStatusBarColor(color = KufarTheme.colors.gallerySystemBarColors().color)
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(KufarTheme.colors.galleryBackground().color),
            contentAlignment = Alignment.Center
        ) {
            // Composed before the Column, so the header and footer draw on top of the images.
            gallery()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ZalrezoFadeAnimatedVisibility(
                    visible = headerFooterVisible,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    header()
                }
                // The weight takes all leftover height, pushing the footer to the bottom edge.
                KufarSpacer(modifier = Modifier.weight(1f))
                ZalrezoFadeAnimatedVisibility(
                    visible = headerFooterVisible,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    footer()
                }
            }
        }
    }
}

fun ColorScheme.galleryBackground(): ZalrezoColor {
    // Opaque black whatever the receiver's values.
    return ZalrezoColor(Color(0xFF000000))
}

fun ColorScheme.gallerySystemBarColors(): ZalrezoColor {
    return ZalrezoColor(Color(0xFF1C2024))
}
