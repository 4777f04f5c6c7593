/*
 * Supplies the Orders icon on IconHolderC in two paths, then caches the prepared vector in a
 * variable private to this file. The first path is an 18×17 box frame cut out by even-odd filling.
 * The second is a 4×4 strip hanging from the frame's top band into the opening. prepareIcon is
 * imported here under the alias ZalrezoIcon, so the build-once flow matches the other menu icons.
 */
package app.menu.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderC
import icons.prepareIcon as ZalrezoIcon

private var cachedIcon: ImageVector? = null

/**
 * Orders: a parcel box outline with its lid line and tape strip. Built once, on first access.
 */
val IconHolderC.Orders: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.Orders",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // Box outline with the inner face cut out.
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    moveTo(x = 3.0f, y = 4.0f)
                    horizontalLineTo(x = 21.0f)
                    verticalLineTo(y = 21.0f)
                    horizontalLineTo(x = 3.0f)
                    close()
                    // The second subpath is the opening, 5..19 by 9..19. Under EvenOdd, points
                    // inside both rectangles stay unfilled. That leaves walls 2 units thick at the
                    // sides and bottom and a 5-unit band at the top.
                    moveTo(x = 5.0f, y = 9.0f)
                    verticalLineTo(y = 19.0f)
                    horizontalLineTo(x = 19.0f)
                    verticalLineTo(y = 9.0f)
                    close()
                }
                // Tape strip down the lid.
                path(fill = SolidColor(Color.Black)) {
                    // The strip starts at y=9, the lower edge of the top band, so it joins the
                    // band and reaches down to y=13 inside the opening.
                    moveTo(x = 10.0f, y = 9.0f)
                    horizontalLineTo(x = 14.0f)
                    verticalLineTo(y = 13.0f)
                    horizontalLineTo(x = 10.0f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
