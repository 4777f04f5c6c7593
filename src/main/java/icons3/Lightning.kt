/*
 * Builds a filled lightning-bolt vector once and then reuses it. The getter first reads the
 * file-private cache and returns it when it is not null. Only on the first read does it build the
 * image on a 24×24 viewport at 24dp, pass it through AppIcon, and store the result of AppIcon.
 * Every later read therefore returns that same instance.
 */
package icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcon
import icons.IconDefaults

/**
 * Written only by the getter's also block, so it stays null until the first read and then keeps
 * the first built icon.
 */
private var lightning: ImageVector? = null

public val IconDefaults.Rounded.Lightning: ImageVector
    get() {
        val cached = lightning
        if (cached != null) return cached

        return AppIcon(
            ImageVector.Builder(
                name = "Additional.Outlined.Lightning",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // The path has two contours: the outer bolt, spanning x 4–21 and y 0–24, and an
                // inner one traced the opposite way round. The outer contour starts at (13,9) and
                // goes right, while the inner starts at (11,11) and goes up. Under the default
                // nonzero fill their windings cancel inside, which leaves a hollow bolt outline
                // rather than a solid shape.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(13.0f, 9.0f)
                    horizontalLineTo(21.0f)
                    lineTo(11.0f, 24.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(4.0f)
                    lineTo(13.0f, 0.0f)
                    verticalLineTo(9.0f)
                    close()
                    moveTo(11.0f, 11.0f)
                    verticalLineTo(7.221f)
                    lineTo(7.532f, 13.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(17.394f)
                    lineTo(17.263f, 11.0f)
                    horizontalLineTo(11.0f)
                    close()
                }
            }.build(),
        ).also { lightning = it }
    }
