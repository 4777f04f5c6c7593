package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

private var _Remove: ImageVector? = null

/**
 * The remove mark that removable chips and the clear button of a text input show: a plain
 * placeholder, one solid cross (the glyph's drawing is not in the sources).
 */
val IconSet.Sharp.Remove: ImageVector
    get() {
        // Lazy one-time build, with no locking, as in the other icons.
        if (_Remove != null) return _Remove!!
        _Remove = processIcon(ImageVector.Builder(
            name = "Sharp.Remove",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
            ) {
                moveTo(6.4f, 5.0f)
                lineTo(12.0f, 10.6f)
                lineTo(17.6f, 5.0f)
                lineTo(19.0f, 6.4f)
                lineTo(13.4f, 12.0f)
                lineTo(19.0f, 17.6f)
                lineTo(17.6f, 19.0f)
                lineTo(12.0f, 13.4f)
                lineTo(6.4f, 19.0f)
                lineTo(5.0f, 17.6f)
                lineTo(10.6f, 12.0f)
                lineTo(5.0f, 6.4f)
                close()
            }
        }.build())
        return _Remove!!
    }
