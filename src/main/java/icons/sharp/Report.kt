package icons.sharp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolder
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * Sharp report mark. Placeholder art (the glyph's drawing is not in the sources): one solid circle;
 * callers tint it.
 */
public val IconHolder.Sharp.Report: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Sharp.Report", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 2f)
                arcTo(10f, 10f, 0f, true, true, 11.99f, 2f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
