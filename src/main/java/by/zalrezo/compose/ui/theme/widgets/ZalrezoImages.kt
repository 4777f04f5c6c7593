/*
 * Wraps Compose Icon and Coil AsyncImage in image widgets that take their defaults from the theme.
 * Local icons come from a drawable resource id or an ImageVector and are tinted with the main
 * theme color unless the caller passes another tint. Remote images load through Coil and can be
 * clipped to a ZalrezoShape first. Two async variants take composable placeholder and error slots
 * and switch between them with remembered state that Coil's loading callbacks update, while a
 * third hands Painters straight to Coil. svgModel builds a Coil request that decodes its URL as
 * SVG, for use as the model of these loaders.
 */
package by.zalrezo.compose.ui.theme.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import shapes.ZalrezoShape
import icons.ZalrezoIcon

@Composable
fun ZalrezoAsyncImageNew(
    model: Any?,
    modifier: Modifier = Modifier,
    shape: ZalrezoShape? = null,
    placeholder: @Composable () -> Unit,
    error: @Composable () -> Unit,
    contentScale: ContentScale = ContentScale.FillHeight,
    contentDescription: String? = null,
) {
    // Starts true so the placeholder shows on the first frame, before Coil has reported any state;
    // both flags are remembered with no key, so they survive recomposition.
    var isPlaceholderShowing by remember { mutableStateOf(true) }
    var isErrorShowing by remember { mutableStateOf(false) }
    // The clip goes on the outer Box, so the placeholder, the error slot and the image are all cut
    // to the shape; with no shape, the caller's modifier is used unchanged.
    val modifierWithSize = if (shape != null) modifier.clip(shape.shape) else modifier

    Box(
        modifier = modifierWithSize,
        contentAlignment = Alignment.TopStart
    ) {
        // The slots are composed before AsyncImage in the Box, so the loaded image is drawn on top
        // of whichever slot is still showing.
        if (isPlaceholderShowing) {
            placeholder()
        }
        if (isErrorShowing) {
            error()
        }

        // fillMaxSize makes the image take the Box's size, which comes from the caller's modifier.
        // On failure, onError turns the error slot on and the placeholder off, so only the error
        // content stays visible under the empty image.
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            onLoading = {
                isPlaceholderShowing = true
            },
            onSuccess = { isPlaceholderShowing = false },
            onError = {
                isErrorShowing = true
                isPlaceholderShowing = false
            },
            contentScale = contentScale
        )
    }
}

@Composable
fun ZalrezoClickableImage(
    zalrezoIcon: ImageVector,
    modifier: Modifier = Modifier,
    padding: Dp = 4.dp,
    tint: Color = ZalrezoColor.mainColor.color,
    enabled: Boolean = true,
    contentDescription: String = "",
    onClick: (() -> Unit)? = null,
) {
    // Clipping comes before clickable, so the ripple is cut to the theme's circle shape, and
    // padding comes after it, so the touch area includes the padding. The caller's modifier goes
    // to the Icon rather than the Box, so it sizes the glyph itself.
    Box(
        modifier = Modifier
            .clip(ZalrezoTheme.shapes.circle.shape)
            .clickable(enabled = enabled) {
                // With onClick left null, the Box is still clickable while enabled, but a tap runs
                // nothing.
                onClick?.invoke()
            }
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = zalrezoIcon,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    }
}

@Composable
fun ZalrezoImage(
    id: Int,
    modifier: Modifier = Modifier,
    tint: Color = ZalrezoColor.mainColor.color,
    contentDescription: String = ""
) {
    // The id must name a drawable that painterResource can load; the id overload of
    // ZalrezoImageNew draws in the same way.
    Icon(
        painter = painterResource(id = id),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun ZalrezoImage(
    zalrezoIcon: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = ZalrezoColor.mainColor.color,
    contentDescription: String = ""
) {
    Icon(
        imageVector = zalrezoIcon,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun ZalrezoImageNew(
    id: Int,
    modifier: Modifier = Modifier,
    tint: Color = ZalrezoColor.mainColor.color,
    contentDescription: String = ""
) {
    Icon(
        painter = painterResource(id = id),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun ZalrezoImageNew(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = ZalrezoColor.mainColor.color,
    contentDescription: String = ""
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * Reads LocalContext, so it can only be called during composition; the suppression is there
 * because it returns a value under a lowercase name. Pass its result as the model of
 * ZalrezoAsyncImage so that Coil decodes the response as SVG.
 */
@Composable
@SuppressLint("ComposableNaming")
fun svgModel(url: String): ImageRequest = ImageRequest
    .Builder(LocalContext.current)
    .data(url)
    .decoderFactory(
        SvgDecoder.Factory()
    ).build()

@Composable
fun ZalrezoAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    shape: ZalrezoShape? = null,
    isPlaceholderVisible: Painter? = null,
    isErrorVisible: Painter? = null,
    contentScale: ContentScale = ContentScale.FillHeight,
    contentDescription: String? = null,
) {
    // The Painters go to Coil's own placeholder and error parameters, so no local state is kept; a
    // null Painter leaves that state blank.
    val modifierWithSize = if (shape != null) modifier.clip(shape.shape) else modifier

    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifierWithSize,
        placeholder = isPlaceholderVisible,
        error = isErrorVisible,
        contentScale = contentScale
    )
}

@Composable
fun ZalrezoAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    shape: ZalrezoShape? = null,
    placeholder: @Composable () -> Unit,
    error: @Composable () -> Unit,
    contentScale: ContentScale = ContentScale.FillHeight,
    contentDescription: String? = null,
) {
    // This overload has the same state flow and drawing order as ZalrezoAsyncImageNew: the
    // placeholder starts on, success hides it, and an error swaps it for the error slot.
    var isPlaceholderShowing by remember { mutableStateOf(true) }
    var isErrorShowing by remember { mutableStateOf(false) }
    val modifierWithSize = if (shape != null) modifier.clip(shape.shape) else modifier

    Box(
        modifier = modifierWithSize,
        contentAlignment = Alignment.TopStart
    ) {
        if (isPlaceholderShowing) {
            placeholder()
        }
        if (isErrorShowing) {
            error()
        }

        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            onLoading = {
                isPlaceholderShowing = true
            },
            onSuccess = { isPlaceholderShowing = false },
            onError = {
                isErrorShowing = true
                isPlaceholderShowing = false
            },
            contentScale = contentScale
        )
    }
}

/**
 * ZalrezoImageNew for an icon that may be absent: a null imageVector draws nothing.
 */
@Composable
fun ZalrezoOptionalImageNew(
    imageVector: ZalrezoIcon?,
    modifier: Modifier = Modifier,
    tint: Color = ZalrezoColor.mainColor.color,
) {
    // The underlying imageVector is read only when an icon is present, so callers can pass an
    // optional icon without checking it for null themselves.
    if (imageVector != null) {
        ZalrezoImageNew(imageVector = imageVector.imageVector, modifier = modifier, tint = tint)
    }
}
