/*
 * Builds the two-tone pencil from two paths: a translucent barrel, then an opaque outline whose
 * even-odd inner loop cuts the hole. On a miss, the getter builds the vector, passes it through
 * processIcon and stores the result in _edit.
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

private var _edit: ImageVector? = null

/**
 * Pencil: a translucent barrel inside its outline. Built once, on first access, then served from _edit.
 */
public val IconHolderB.Twotone.Edit: ImageVector
    get() {
        if (_edit != null) {
            return _edit!!
        }
        _edit = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.Edit",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Barrel, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    // A parallelogram along the diagonal from (5, 16) to (18, 9). Its corners lie
                    // about 0.08 outside the hole, so its edges tuck under the opaque outline.
                    moveTo(5f, 16f)
                    lineTo(15f, 6f)
                    lineTo(18f, 9f)
                    lineTo(8f, 19f)
                    close()
                }
                // Outline of the pencil with its tip at the lower left.
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    moveTo(3f, 17.25f)
                    verticalLineTo(21f)
                    horizontalLineTo(6.75f)
                    lineTo(20.71f, 7.04f)
                    lineTo(16.96f, 3.29f)
                    close()
                    // The hole has a square corner at (5, 19) that the barrel's diagonal edge from
                    // (8, 19) to (5, 16) does not cover. That small triangle at the tip stays
                    // empty.
                    moveTo(5f, 16.08f)
                    lineTo(15f, 6.08f)
                    lineTo(17.92f, 9f)
                    lineTo(7.92f, 19f)
                    horizontalLineTo(5f)
                    close()
                }
            }.build(),
        )
        return _edit!!
    }
