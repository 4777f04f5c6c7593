package basicicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.ZalrezoIcons
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * Down arrow of the show-more / hide toggle (turned 180 degrees while expanded). Placeholder art (the
 * glyph's drawing is not in the sources): one solid triangle pointing down; callers tint it.
 */
public val ZalrezoIcons.ListArrowDown: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Basic.ListArrowDown", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(6f, 9f)
                lineTo(18f, 9f)
                lineTo(12f, 15f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
