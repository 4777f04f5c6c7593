package iconset

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * Play mark drawn over a video's thumbnail (the ad view's small gallery). Placeholder art (the
 * glyph's drawing is not in the sources): one solid triangle pointing right; callers tint it.
 */
fun IconHolderB.getPlayIcon(): ImageVector {
    val cached = cachedIcon
    if (cached != null) return cached
    val vector = prepareIcon(ImageVector.Builder("Basic.Play", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(8f, 5f)
            lineTo(19f, 12f)
            lineTo(8f, 19f)
            close()
        }
    }.build())
    cachedIcon = vector
    return vector
}
