package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

/**
 * Add (plus) mark, e.g. the add-template button. Placeholder art (the glyph's drawing is not in the
 * sources): one solid plus shape; callers tint it.
 */
public val IconHolderB.Add: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Basic.Add", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(11f, 5f)
                lineTo(13f, 5f)
                lineTo(13f, 11f)
                lineTo(19f, 11f)
                lineTo(19f, 13f)
                lineTo(13f, 13f)
                lineTo(13f, 19f)
                lineTo(11f, 19f)
                lineTo(11f, 13f)
                lineTo(5f, 13f)
                lineTo(5f, 11f)
                lineTo(11f, 11f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
