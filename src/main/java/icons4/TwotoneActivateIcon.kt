/*
 * Builds the two-tone activation icon in a 24 by 24 viewport from three filled paths. The paths
 * paint in order, so each later path covers the earlier ones. On a miss, the getter builds the
 * vector, passes it through processIcon and stores the result.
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

private var _activate: ImageVector? = null

/**
 * Activation: a translucent disc with a play arrow inside a ring. Built once, on first access, then served from _activate.
 */
public val IconHolderB.Twotone.Activate: ImageVector
    get() {
        if (_activate != null) {
            return _activate!!
        }
        _activate = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.Activate",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Disc, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    moveTo(12f, 4f)
                    // The end point sits 0.01 left of the start because an arc whose end equals
                    // its start draws nothing. The large-arc flag then sweeps almost the whole
                    // circle of radius 8 centred at (12, 12).
                    arcTo(8f, 8f, 0f, true, true, 11.99f, 4f)
                    close()
                }
                // Ring of radius 10 and 8 around the centre.
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    moveTo(12f, 2f)
                    arcTo(10f, 10f, 0f, true, true, 11.99f, 2f)
                    close()
                    moveTo(12f, 4f)
                    // This inner circle matches the disc, so the even-odd fill turns it into a
                    // hole of radius 8 and leaves a ring 2 units wide.
                    arcTo(8f, 8f, 0f, true, false, 12.01f, 4f)
                    close()
                }
                // Play arrow pointing right.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(10f, 8f)
                    lineTo(16f, 12f)
                    lineTo(10f, 16f)
                    close()
                }
            }.build(),
        )
        return _activate!!
    }
