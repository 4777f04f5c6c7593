package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.AppIcons
import icons.BasicIcons
import icons.prepareIcon

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * Magnifying glass: a ring with a handle to the lower right. Returns the same instance on every
 * read once built.
 */
public val BasicIcons.SearchIcon: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = prepareIcon(ImageVector.Builder(
            name = "Basic.Search",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // Ring: outer radius 7, inner radius 5, centred at (10, 10).
                    moveTo(17f, 10f)
                    arcTo(7f, 7f, 0f, true, true, 3f, 10f)
                    arcTo(7f, 7f, 0f, true, true, 17f, 10f)
                    close()
                    moveTo(15f, 10f)
                    arcTo(5f, 5f, 0f, true, false, 5f, 10f)
                    arcTo(5f, 5f, 0f, true, false, 15f, 10f)
                    close()
                    // Handle from the ring to the corner.
                    moveTo(14.95f, 16.364f)
                    lineTo(16.364f, 14.95f)
                    lineTo(21.071f, 19.657f)
                    lineTo(19.657f, 21.071f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build())
        cachedIcon = icon
        return icon
    }

/** The same search glyph for the callers that take it from [AppIcons]. */
public val AppIcons.SearchIcon: ImageVector
    get() = BasicIcons.SearchIcon
