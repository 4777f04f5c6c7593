/*
 * Builds the camera icon once and caches the prepared vector, so every later call returns the same
 * instance. A single path holds two subpaths, the body outline and a round lens, and the EvenOdd
 * fill turns the lens into a hole.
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
 * Camera (body with a lens), the placeholder of images not loaded yet. Built on first access and
 * reused afterwards.
 */
object CameraIcon {

    private var cachedIcon: ImageVector? = null

    fun getCamera(@Suppress("UNUSED_PARAMETER") holder: IconHolderB.Sharp): ImageVector {
        cachedIcon?.let { return it }
        val icon = prepareIcon(ImageVector.Builder(
            name = "Basic.Sharp.Camera",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // Body with the viewfinder bump on top.
                    moveTo(3f, 7f)
                    // The bump spans x from 7.5 to 16.5 and slopes 1.5 units inward on each side
                    // up to its top edge at y 4.5.
                    lineTo(7.5f, 7f)
                    lineTo(9f, 4.5f)
                    lineTo(15f, 4.5f)
                    lineTo(16.5f, 7f)
                    lineTo(21f, 7f)
                    lineTo(21f, 19.5f)
                    lineTo(3f, 19.5f)
                    close()
                    // Lens: a hole of radius 3.5 centred at (12, 13).
                    moveTo(15.5f, 13f)
                    // One arc cannot end where it starts, so the circle is drawn as two half arcs
                    // through (8.5, 13) and back. Under EvenOdd the lens is a hole whichever way
                    // it turns.
                    arcTo(3.5f, 3.5f, 0f, true, false, 8.5f, 13f)
                    arcTo(3.5f, 3.5f, 0f, true, false, 15.5f, 13f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build())
        cachedIcon = icon
        return icon
    }
}
