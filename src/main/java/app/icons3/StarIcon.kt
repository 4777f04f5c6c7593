/*
 * Builds a black five-pointed star on a 24-unit canvas the first time getStar runs, stores it in
 * cachedIcon, and returns that same ImageVector on every later call.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon

/**
 * Five-pointed star, used for ratings and the reviews menu items. Built on first access and reused
 * afterwards.
 */
object StarIcon {

    private var cachedIcon: ImageVector? = null

    fun getStar(@Suppress("UNUSED_PARAMETER") holder: IconHolderB.Sharp): ImageVector {
        cachedIcon?.let { return it }
        val icon = prepareIcon(ImageVector.Builder(
            name = "Basic.Sharp.Star",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // The outer points lie 10 units and the inner points 4.2 units from the centre
                    // (12, 12.5). For example, the top tip is at y 12.5 − 10 = 2.5 and the bottom
                    // inner vertex at y 12.5 + 4.2 = 16.7.
                    moveTo(12.000f, 2.500f)
                    lineTo(14.469f, 9.102f)
                    lineTo(21.511f, 9.410f)
                    lineTo(15.994f, 13.798f)
                    lineTo(17.878f, 20.590f)
                    lineTo(12.000f, 16.700f)
                    lineTo(6.122f, 20.590f)
                    lineTo(8.006f, 13.798f)
                    lineTo(2.489f, 9.410f)
                    lineTo(9.531f, 9.102f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        // The field is written only after the build finishes, so later calls skip both the builder
        // and prepareIcon.
        cachedIcon = icon
        return icon
    }
}
