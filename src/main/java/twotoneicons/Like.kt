package twotoneicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.SecondaryIconHolder
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * Like mark of the guests' choice badge. Placeholder art (the glyph's drawing is not in the sources): one solid shape; callers tint it.
 */
public val SecondaryIconHolder.Twotone.Like: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Secondary.Twotone.Like", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 21f)
                lineTo(3f, 11f)
                lineTo(7f, 5f)
                lineTo(12f, 9f)
                lineTo(17f, 5f)
                lineTo(21f, 11f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
