/*
 * Builds the two-tone clock glyph on the first read and then returns that same vector. The getter
 * lays three filled paths on a 24 by 24 viewport, passes them through prepareIcon (imported here
 * as processIcon, which returns the vector as built) and stores the result in _clock.
 * ClockIcon.getIcon returns that stored vector too.
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.ZalrezoIcons
import icons.prepareIcon as processIcon

/**
 * Null until the Clock getter first runs; nothing in this file resets it afterwards.
 */
private var _clock: ImageVector? = null

/**
 * Clock: a translucent face inside its ring, with the hands at three o'clock. Built once, on first
 * access, then served from _clock.
 */
public val ZalrezoIcons.Twotone.Clock: ImageVector
    get() {
        if (_clock != null) {
            return _clock!!
        }
        _clock = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.Clock",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Face, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    moveTo(12f, 4f)
                    // A radius 8 circle around (12, 12), drawn as four cubic quarter arcs; 4.418
                    // is about 0.552 times 8, the usual control offset for a circular quarter.
                    curveTo(16.418f, 4f, 20f, 7.582f, 20f, 12f)
                    curveTo(20f, 16.418f, 16.418f, 20f, 12f, 20f)
                    curveTo(7.582f, 20f, 4f, 16.418f, 4f, 12f)
                    curveTo(4f, 7.582f, 7.582f, 4f, 12f, 4f)
                    close()
                }
                // Ring (the hole is the face).
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    moveTo(12f, 2f)
                    // The outer edge has radius 10 (offset 5.523), so the ring is 2 units wide and
                    // its hole is exactly the face, which keeps the two tones from overlapping.
                    curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                    curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                    close()
                    moveTo(12f, 4f)
                    curveTo(7.582f, 4f, 4f, 7.582f, 4f, 12f)
                    curveTo(4f, 16.418f, 7.582f, 20f, 12f, 20f)
                    curveTo(16.418f, 20f, 20f, 16.418f, 20f, 12f)
                    curveTo(20f, 7.582f, 16.418f, 4f, 12f, 4f)
                    close()
                }
                // Hands.
                path(fill = SolidColor(Color.Black)) {
                    // A single L shape: x 11 to 13 running from y 7 down to 13 is the upright
                    // hand, and y 11 to 13 out to x 16 points to three.
                    moveTo(11f, 7f)
                    horizontalLineTo(13f)
                    verticalLineTo(11f)
                    horizontalLineTo(16f)
                    verticalLineTo(13f)
                    horizontalLineTo(11f)
                    close()
                }
            }.build()
        )
        return _clock!!
    }

object ClockIcon {
    /**
     * Reads the extension, so it returns the cached instance.
     */
    fun getIcon(holder: ZalrezoIcons.Twotone): ImageVector = holder.Clock
}
