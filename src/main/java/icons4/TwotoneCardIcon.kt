/*
 * Builds the two-tone bank card from three paths painted in order: a translucent face, an opaque
 * outline with a hole, then the stripe. On a miss, the getter builds the vector, passes it through
 * processIcon and stores the result in _card.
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

private var _card: ImageVector? = null

/**
 * Bank card: a translucent card face under its outline and the magnetic stripe. Built once, on first access, then served from _card.
 */
public val IconHolderB.Twotone.Card: ImageVector
    get() {
        if (_card != null) {
            return _card!!
        }
        _card = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.Card",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Card face, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    // The face runs to y 18, one unit below the hole's bottom edge at 17. That
                    // strip lies under the opaque bottom border (y 17 to 19) drawn next, so only
                    // the part inside the hole stays visible.
                    moveTo(4f, 7f)
                    horizontalLineTo(20f)
                    verticalLineTo(18f)
                    horizontalLineTo(4f)
                    close()
                }
                // Outline (the hole is the face) and the stripe.
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    moveTo(2f, 5f)
                    horizontalLineTo(22f)
                    verticalLineTo(19f)
                    horizontalLineTo(2f)
                    close()
                    moveTo(4f, 7f)
                    verticalLineTo(17f)
                    horizontalLineTo(20f)
                    verticalLineTo(7f)
                    close()
                }
                path(fill = SolidColor(Color.Black)) {
                    // The stripe spans the hole's full width (x 4 to 20) at y 9 to 11, two units
                    // below the hole's top edge.
                    moveTo(4f, 9f)
                    horizontalLineTo(20f)
                    verticalLineTo(11f)
                    horizontalLineTo(4f)
                    close()
                }
            }.build(),
        )
        return _card!!
    }
