package secondaryicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.SecondaryIconHolder
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * Revert arrow of the free-cancellation badge. Placeholder art (the glyph's drawing is not in the sources): one solid shape; callers tint it.
 */
public val SecondaryIconHolder.Revert: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Secondary.Revert", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(4f, 12f)
                lineTo(12f, 4f)
                lineTo(12f, 9f)
                lineTo(20f, 9f)
                lineTo(20f, 15f)
                lineTo(12f, 15f)
                lineTo(12f, 20f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
