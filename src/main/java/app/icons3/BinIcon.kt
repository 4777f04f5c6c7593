/*
 * Draws the waste-bin glyph as one black-filled path made of two closed shapes, the body and the
 * lid, passes it through processIcon and keeps the result in _Bin, so every later read of
 * Sharp.Bin returns that instance.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

/**
 * Null until the first read; the getter sets it once and returns it from then on.
 */
private var _Bin: ImageVector? = null

/** Waste bin: a lid with a handle over a body with rounded lower corners. */
val IconSet.Sharp.Bin: ImageVector
    get() {
        if (_Bin != null) return _Bin!!
        _Bin = processIcon(ImageVector.Builder(
            name = "Basic.Filled.Bin",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
            ) {
                // Body.
                moveTo(6.0f, 7.0f)
                lineTo(18.0f, 7.0f)
                lineTo(18.0f, 19.0f)
                // Rounds the lower-right corner with a radius-2 arc from (18, 19) to (16, 21).
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, -2.0f, 2.0f)
                lineTo(8.0f, 21.0f)
                // The matching lower-left corner runs from (8, 21) to (6, 19); close then draws
                // the left side back up to (6, 7).
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, -2.0f, -2.0f)
                close()
                // Lid with the handle on top.
                moveTo(9.0f, 3.0f)
                lineTo(15.0f, 3.0f)
                // The handle is the step from y 3 to y 4 between x 9 and 15. Below it the lid
                // spans x 5 to 19 down to y 6, which leaves a one-unit gap above the body at y 7.
                lineTo(15.0f, 4.0f)
                lineTo(19.0f, 4.0f)
                lineTo(19.0f, 6.0f)
                lineTo(5.0f, 6.0f)
                lineTo(5.0f, 4.0f)
                lineTo(9.0f, 4.0f)
                close()
            }
        }.build())
        return _Bin!!
    }
