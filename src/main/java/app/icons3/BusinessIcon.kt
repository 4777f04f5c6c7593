/*
 * Returns one cached 24-unit vector icon, a black square, and builds it through prepareIcon only
 * on the first call.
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
 * Business icon (menu rows). Placeholder art: one solid square filling the 24-unit box; built on first
 * access and reused afterwards.
 */
object BusinessIcon {

    private var cachedIcon: ImageVector? = null

    /**
     * The holder argument is never read; it only ties the call to IconHolderB.Sharp.
     */
    fun getBusiness(@Suppress("UNUSED_PARAMETER") holder: IconHolderB.Sharp): ImageVector {
        cachedIcon?.let { return it }
        val icon = prepareIcon(ImageVector.Builder(
            name = "Basic.Sharp.Business",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // The corners at 4 and 20 leave a 16-unit square with a 4-unit margin on each
                    // side. Since this is a single outline, the NonZero fill covers all of it.
                    moveTo(4f, 4f)
                    lineTo(20f, 4f)
                    lineTo(20f, 20f)
                    lineTo(4f, 20f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        // The icon is stored before returning, so the next call takes the early return at the top.
        cachedIcon = icon
        return icon
    }
}
