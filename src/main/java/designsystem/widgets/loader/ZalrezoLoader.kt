/*
 * Resolves a colour token into a track and progress colour pair and a size preset into stroke
 * thickness and diameter, then passes all of them to LoaderRaw, which draws with the caller's
 * modifier and alignment.
 */
package designsystem.widgets.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import by.zalrezo.compose.designsystem.widgets.loader.model.ZalrezoLoaderColorToken
import loader.LoaderRaw
import loader2.LoaderSize
import loader2.toColor

@Composable
fun ZalrezoLoader(
    modifier: Modifier = Modifier,
    color: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.GREEN,
    size: LoaderSize = LoaderSize.Large,
    alignment: Alignment = Alignment.Center,
) {
    val colors = color.toColor()
    LoaderRaw(
        modifier = modifier,
        trackColor = colors.trackColor.color,
        indicatorColor = colors.progressColor.color,
        strokeThicknessDp = size.stroke,
        size = size.size,
        alignment = alignment,
    )
}
