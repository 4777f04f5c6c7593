package brand

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.BrandIconHolder
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * The safe deal mark (as the drawable ic_safe_deal the listing badges show). Placeholder art (the
 * mark's drawing is not in the sources): one solid square, as that drawable; callers tint it.
 */
public val BrandIconHolder.SafeDeal: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Brand.SafeDeal", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(4f, 4f)
                lineTo(20f, 4f)
                lineTo(20f, 20f)
                lineTo(4f, 20f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
