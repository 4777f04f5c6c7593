/*
 * Builds the two-tone booking calendar from three paths painted in order: a translucent sheet, an
 * opaque frame with a hole, then the rings and the marked day on top. On a miss, the getter builds
 * the vector, passes it through processIcon and stores the result in _booking.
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

private var _booking: ImageVector? = null

/**
 * Booking calendar: a translucent sheet under its outline, the binding rings and one marked day. Built once, on first access, then served from _booking.
 */
public val IconHolderB.Twotone.Booking: ImageVector
    get() {
        if (_booking != null) {
            return _booking!!
        }
        _booking = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.Booking",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Sheet, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    // A 14 by 10 rectangle matching the frame's hole exactly, so the light tone
                    // fills just that opening.
                    moveTo(5f, 9f)
                    horizontalLineTo(19f)
                    verticalLineTo(19f)
                    horizontalLineTo(5f)
                    close()
                }
                // Calendar outline (the hole is the sheet below the header).
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    // The outer frame runs x 3 to 21 and y 5 to 21. The hole starts at y 9, so the
                    // top 4 units form a solid header band, while the sides and bottom are 2 units
                    // wide.
                    moveTo(3f, 5f)
                    horizontalLineTo(21f)
                    verticalLineTo(21f)
                    horizontalLineTo(3f)
                    close()
                    moveTo(5f, 9f)
                    verticalLineTo(19f)
                    horizontalLineTo(19f)
                    verticalLineTo(9f)
                    close()
                }
                // Binding rings and the marked day.
                path(fill = SolidColor(Color.Black)) {
                    // Each ring is 2 units wide and runs from y 3 to 7. It rises 2 units above the
                    // frame and overlaps the header, which is already opaque there.
                    moveTo(7f, 3f)
                    horizontalLineTo(9f)
                    verticalLineTo(7f)
                    horizontalLineTo(7f)
                    close()
                    moveTo(15f, 3f)
                    horizontalLineTo(17f)
                    verticalLineTo(7f)
                    horizontalLineTo(15f)
                    close()
                    // The marked day is a 4 by 4 square at x 13 to 17, y 13 to 17. It sits inside
                    // the sheet, drawn opaque over the light tone.
                    moveTo(13f, 13f)
                    horizontalLineTo(17f)
                    verticalLineTo(17f)
                    horizontalLineTo(13f)
                    close()
                }
            }.build(),
        )
        return _booking!!
    }
