/*
 * Builds a double check mark as two stroked, unfilled polylines on a 24 by 24 viewport, exposed on
 * IconHolderB. The first read builds the vector, passes it through appIcon and keeps the result in
 * cachedImage for every later read.
 */
package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as appIcon

private var cachedImage: ImageVector? = null

public val IconHolderB.DoubleCheck: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.Check",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE,
            ).apply {
                // Only a 2-unit stroke is drawn. The first check goes from (1, 11.5) down to (6,
                // 16.5) and up to (15.5, 7), each leg at 45 degrees.
                path(
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                ) {
                    moveTo(1.0f, 11.5f)
                    lineTo(6.0f, 16.5f)
                    lineTo(15.5f, 7.0f)
                }

                path(
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                ) {
                    // The second check starts at the top of its long arm (23, 7) and ends at
                    // (11.5, 14.5). This stops short of the first check's stroke, so the two marks
                    // do not overlap.
                    moveTo(23.0f, 7.0f)
                    lineTo(13.5f, 16.5f)
                    lineTo(12.0f, 15.0f)
                    lineTo(11.5f, 14.5f)
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
