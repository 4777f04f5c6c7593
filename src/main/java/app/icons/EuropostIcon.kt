/*
 * Builds a 40 by 40 filled vector icon the first time IconDefaults.Europost is read, stores the
 * finishIcon result in a file-private variable and returns that same instance afterwards. Four
 * closed filled paths, none stroked, are added in order: three in 0xFF1B539C and one in
 * 0xFFE62528. The shapes sit about the vertical line x = 20.026. There is a roof-like band across
 * the top, two blue pieces to the right of x 21.6469 and a red piece to the left of x 18.4052.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.finishIcon

/**
 * Holds null until first access. The getter then assigns the finished icon here and returns it
 * with !! on each call.
 */
private var _europost: ImageVector? = null

val IconDefaults.Europost: ImageVector
    get() {
        if (_europost != null) {
            return _europost!!
        }
        _europost = ImageVector.Builder(
            name = "AppIcons.Additional.Europost",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f,
        ).apply {
            // A band whose outer apex is at (20.026, 3.332) and inner apex at (20.026, 7.4562), so
            // it is about 4.12 units thick at the centre. The outer edge runs right to left, and
            // the inner edge comes back to close at the start point.
            path(
                fill = SolidColor(Color(0xFF1B539C)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(31.5815f, 11.8231f)
                lineTo(33.7253f, 10.7071f)
                lineTo(20.0260f, 3.3320f)
                lineTo(6.3267f, 10.6586f)
                lineTo(8.4182f, 11.7745f)
                lineTo(10.3005f, 12.7449f)
                lineTo(20.0260f, 7.4562f)
                lineTo(29.7515f, 12.7935f)
                lineTo(31.5815f, 11.8231f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF1B539C)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two tall columns, x 21.6469 to 25.6207 and x 31.5815 to 35.5553, joined by a
                // slanted strip whose lower edge runs from y 21.1399 up to 17.9861. The top edge
                // climbs in one line to the corner at y 12.4062.
                moveTo(21.6469f, 19.7328f)
                verticalLineTo(21.334f)
                verticalLineTo(30.5528f)
                lineTo(25.6207f, 28.4664f)
                verticalLineTo(21.1399f)
                lineTo(31.5815f, 17.9861f)
                verticalLineTo(25.2641f)
                lineTo(35.5553f, 23.1292f)
                verticalLineTo(15.8997f)
                verticalLineTo(12.4062f)
                horizontalLineTo(35.503f)
                lineTo(21.6469f, 19.7328f)
                close()
            }
            // A lower band spanning x 21.6469 to 35.5553 that reaches y 36.6642 at its left end.
            // It is separated from the left column above by 33.0251 − 30.5528 ≈ 2.47 units.
            path(
                fill = SolidColor(Color(0xFF1B539C)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(21.6469f, 33.0251f)
                verticalLineTo(33.0251f)
                verticalLineTo(36.6642f)
                verticalLineTo(36.6642f)
                lineTo(25.6207f, 34.5778f)
                lineTo(35.5553f, 29.2891f)
                verticalLineTo(25.6016f)
                lineTo(25.6207f, 30.9388f)
                lineTo(21.6469f, 33.0251f)
                close()
            }
            // The only red piece. It is added last, so it paints over anything under it. Its right
            // edge at x 18.4052 and the blue pieces' left edge at 21.6469 are centred on (18.4052
            // + 21.6469) / 2 = 20.026, the same x as the top band's apex.
            path(
                fill = SolidColor(Color(0xFFE62528)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Zigzags between x 8.4183 and 18.4052, cutting two slanted slots in from the
                // right edge. At x 18.4052 one opens from y 29.8250 to 33.0758 (about 3.25 high)
                // and one from 23.0807 to 26.4771 (about 3.40). The left edge then runs straight
                // down x 4.4445 before the close.
                moveTo(18.4052f, 36.5693f)
                verticalLineTo(36.4722f)
                verticalLineTo(33.0758f)
                verticalLineTo(33.1243f)
                lineTo(8.4183f, 27.8356f)
                verticalLineTo(24.5363f)
                lineTo(18.4052f, 29.8250f)
                verticalLineTo(26.4771f)
                lineTo(8.4183f, 21.1884f)
                verticalLineTo(17.7920f)
                lineTo(18.4052f, 23.0807f)
                verticalLineTo(19.7328f)
                lineTo(8.4183f, 14.4926f)
                lineTo(4.4967f, 12.4062f)
                horizontalLineTo(4.4445f)
                verticalLineTo(15.8997f)
                verticalLineTo(18.7139f)
                verticalLineTo(22.5955f)
                verticalLineTo(24.4878f)
                verticalLineTo(24.5848f)
                verticalLineTo(29.0486f)
                verticalLineTo(29.0972f)
                lineTo(18.4052f, 36.5693f)
                close()
            }
        }.build().finishIcon()

        // Returns the instance just stored, the same one the early return hands out on later
        // calls.
        return _europost!!
    }
