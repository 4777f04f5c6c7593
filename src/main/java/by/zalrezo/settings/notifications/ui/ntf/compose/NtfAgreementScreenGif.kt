/*
 * Loads a theme-dependent animated image with Coil and fits it to the full width. Each time its
 * laid-out size changes, it reports the height in dp to the caller. The same static drawable
 * stands in while loading and on failure.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.onSizeChanged
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.resources.R
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun NtfAgreementScreenGif(
    onImageHeightChanged: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    ZalrezoAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(
                stringResource(
                    id = if (!KufarTheme.colors.isDark)
                        R.string.notification_settings_gif_link
                    else
                        R.string.notification_settings_gif_link_night,
                )
            )
            .decoderFactory(ImageDecoderDecoder.Factory())
            .build(),
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                // onSizeChanged gives pixels; for example, 540 px at density 3 becomes 180 dp.
                val height = with(density) {
                    it.height.toDp()
                }
                // This runs on first layout and on every later size change, so the caller can
                // receive several heights.
                onImageHeightChanged(height)
            },
        placeholder = painterResource(id = R.drawable.notification_settings_ic_ntf),
        error = painterResource(id = R.drawable.notification_settings_ic_ntf),
        contentScale = ContentScale.Fit,
    )
}
