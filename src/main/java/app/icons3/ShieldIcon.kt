package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as wrapIcon

private var _shield: ImageVector? = null

/**
 * The filled shield of the safe-deal marks (payment price banner, payment menu item, advert
 * service labels), built once like the other icons of this set.
 */
public val IconHolderB.Sharp.shield: ImageVector
    get() {
        _shield?.let { return it }
        val vector = ImageVector.Builder(
            name = "Basic.Filled.Shield",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Flat top edge from (4, 5) to (20, 5) rising to a peak at (12, 2); the sides run
            // straight down to y 11 and curve in to the point at (12, 22).
            path(
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black),
            ) {
                moveTo(12f, 2f)
                lineTo(20f, 5f)
                verticalLineTo(11f)
                curveTo(20f, 16.25f, 16.6f, 20.75f, 12f, 22f)
                curveTo(7.4f, 20.75f, 4f, 16.25f, 4f, 11f)
                verticalLineTo(5f)
                close()
            }
        }.build()
        _shield = wrapIcon(vector)
        return _shield!!
    }

/**
 * Static-style accessor for callers that read the icon as ShieldIcon.getShield(IconHolderB.Sharp).
 */
object ShieldIcon {
    fun getShield(holder: IconHolderB.Sharp): ImageVector = holder.shield
}
