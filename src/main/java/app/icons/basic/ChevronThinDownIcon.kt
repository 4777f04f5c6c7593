/*
 * Supplies a thin downward chevron on BasicIcons. It is built once through prepareIcon and reused
 * from the file-private cache afterwards.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.BasicIcons
import icons.prepareIcon

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val BasicIcons.ChevronThinDown: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The 24-unit viewport matches the default 24 dp size, so one path unit draws as one dp at
        // the default size.
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "Basic.ChevronThinDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            this.addPath(
                pathData = PathData {
                    // The notch at y 13.497 and the tip at y 15.335 are 1.838 apart, and each arm
                    // end steps 0.919 on both axes. That makes this stroke about 1.3 units thick,
                    // thinner than the 2-unit bold chevrons.
                    moveTo(11.368f, 13.497f)
                    lineTo(5.919f, 8.048f)
                    lineTo(5.0f, 8.967f)
                    lineTo(11.368f, 15.335f)
                    lineTo(17.785f, 8.919f)
                    lineTo(16.865f, 8.0f)
                    lineTo(11.368f, 13.497f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            )
        }.build())
        return cachedIcon!!
    }
