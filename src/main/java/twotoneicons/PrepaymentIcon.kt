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
 * Prepayment mark of the booking prepayment badge. Placeholder art (the glyph's drawing is not in the sources): one solid shape; callers tint it.
 */
public val SecondaryIconHolder.Twotone.PrepaymentIcon: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Secondary.Twotone.Prepayment", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(3f, 6f)
                lineTo(21f, 6f)
                lineTo(21f, 18f)
                lineTo(3f, 18f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
