/*
 * Builds the two-tone bin icon from three paths painted in order: a translucent body, an opaque
 * outline with a hole, then the lid. On a miss, the getter builds the vector, passes it through
 * processIcon and stores the result in _bin.
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as processIcon

private var _bin: ImageVector? = null

/**
 * Waste bin: a translucent body under its outline and lid. Built once, on first access, then served from _bin.
 */
public val IconHolderB.Twotone.Bin: ImageVector
    get() {
        if (_bin != null) {
            return _bin!!
        }
        _bin = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.Bin",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Body, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    // The same rectangle as the outline's hole (x 8 to 16, y 9 to 19), so the
                    // light tone shows exactly through that hole.
                    moveTo(8f, 9f)
                    horizontalLineTo(16f)
                    verticalLineTo(19f)
                    horizontalLineTo(8f)
                    close()
                }
                // Body outline (the hole is the body) and the lid with its handle.
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    // The outer box runs x 6 to 18 and y 7 to 21. With the hole cut out, the walls
                    // are 2 units thick on every side.
                    moveTo(6f, 7f)
                    horizontalLineTo(18f)
                    verticalLineTo(21f)
                    horizontalLineTo(6f)
                    close()
                    moveTo(8f, 9f)
                    verticalLineTo(19f)
                    horizontalLineTo(16f)
                    verticalLineTo(9f)
                    close()
                }
                path(fill = SolidColor(Color.Black)) {
                    // One outline traces the handle (x 9 to 15, y 3 to 4) joined to the lid bar (x
                    // 5 to 19, y 4 to 6). The bar ends at y 6, leaving a 1-unit gap above the
                    // body's top at y 7.
                    moveTo(9f, 3f)
                    horizontalLineTo(15f)
                    verticalLineTo(4f)
                    horizontalLineTo(19f)
                    verticalLineTo(6f)
                    horizontalLineTo(5f)
                    verticalLineTo(4f)
                    horizontalLineTo(9f)
                    close()
                }
            }.build(),
        )
        return _bin!!
    }
