/*
 * Shows an asynchronously loaded image that fills the width, can be zoomed through the zoomable
 * modifier, and reports taps through onImageClick.
 */
package by.zalrezo.gallery.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
public fun GalleryImage(model: Any, onImageClick: () -> Unit) {
    // Taps show no ripple because indication is null. The interaction source and zoom state are
    // remembered, so they survive recomposition. The empty placeholder and error slots draw
    // nothing while loading or on failure.
    ZalrezoAsyncImage(
        model = model,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = { onImageClick() }
            )
            .zoomable(rememberZoomState()),
        placeholder = { },
        error = { },
        contentScale = ContentScale.FillHeight,
    )
}
