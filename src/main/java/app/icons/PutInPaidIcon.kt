/*
 * Lazily builds a 24 by 24 vector image from two black filled paths and keeps it in a file-private
 * field. The first read builds it, runs it through finalizeIcon and stores it, and later reads
 * return the stored instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon as finalizeIcon

internal val IconDefaults.putInPaidIcon: ImageVector
    get() {
        val current = _putInPaidIcon
        if (current != null) return current
        val icon = finalizeIcon(
            ImageVector.Builder(
                name = "Additional.PutInPaid",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Most commands here are relative to the current point. From (19, 7), h-2 reaches
                // (17, 7), the relative curve ends at (12, 2), and reflectiveCurveTo mirrors the
                // last control point to arc down to (7, 7). The outline then goes round a rounded
                // rectangle spanning x 3 to 21 and y 7 to 23, and comes back to (19, 7).
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(19f, 7f)
                    horizontalLineToRelative(-2f)
                    curveToRelative(0f, -2.8f, -2.2f, -5f, -5f, -5f)
                    reflectiveCurveTo(7f, 4.2f, 7f, 7f)
                    horizontalLineTo(5f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    verticalLineToRelative(12f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    horizontalLineToRelative(14f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    verticalLineTo(9f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    // No close() comes before this relative move, so it starts from (19, 7) and
                    // lands on (12, 4). The later (7, 17) move goes from (12, 4) to (19, 21).
                    // These inner subpaths, the space under the arch and the rectangle spanning 5
                    // to 19 by 9 to 21, wind opposite to the outer outline, so non-zero filling
                    // leaves them empty.
                    moveToRelative(-7f, -3f)
                    curveToRelative(1.7f, 0f, 3f, 1.3f, 3f, 3f)
                    horizontalLineTo(9f)
                    curveToRelative(0f, -1.7f, 1.3f, -3f, 3f, -3f)
                    moveToRelative(7f, 17f)
                    horizontalLineTo(5f)
                    verticalLineTo(9f)
                    horizontalLineToRelative(14f)
                    verticalLineToRelative(12f)
                }
                // This plus sign is a separate path, so it is filled on its own. Its arms are 2
                // units thick and span x 8 to 16 and y 11 to 19, centred on (12, 15) inside the
                // empty rectangle.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(13f, 11f)
                    horizontalLineToRelative(-2f)
                    verticalLineToRelative(3f)
                    horizontalLineTo(8f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(3f)
                    horizontalLineToRelative(2f)
                    verticalLineToRelative(-3f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(-2f)
                    horizontalLineToRelative(-3f)
                    close()
                }
            }.build(),
        )
        _putInPaidIcon = icon
        return icon
    }

private var _putInPaidIcon: ImageVector? = null
