/*
 * Builds a 24 by 24 filled vector icon the first time IconDefaults.VerificationMark is read,
 * stores the finishIcon result in a file-private variable and returns that stored instance on each
 * later read. A single black path using the EvenOdd rule holds two closed subpaths. The first is a
 * badge outline with ten rounded tips around the centre (12, 12). The second is a check-mark
 * polygon inside it, which the fill rule leaves as a cut-out.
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
 * Null until first access; afterwards it is the cached icon that the getter returns.
 */
private var _verificationMark: ImageVector? = null

val IconDefaults.VerificationMark: ImageVector
    get() {
        if (_verificationMark != null) {
            return _verificationMark!!
        }
        _verificationMark = ImageVector.Builder(
            name = "Additional.VerificationMark",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The path is filled with a solid colour and has no stroke.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer outline has ten rounded tips, each a cubic curve, joined by straight
                // segments. It runs from the top tip near (12, 2) around the left side, through
                // the bottom tip near (12, 22) and back up the right. Inward corners such as
                // (4.146, 11.999) and (19.854, 11.999) sit 7.854 units from the centre.
                moveTo(12.857f, 2.423f)
                curveTo(12.425f, 1.859f, 11.575f, 1.859f, 11.143f, 2.423f)
                lineTo(9.573f, 4.472f)
                lineTo(7.107f, 3.744f)
                curveTo(6.427f, 3.543f, 5.742f, 4.040f, 5.721f, 4.748f)
                lineTo(5.646f, 7.347f)
                lineTo(3.214f, 8.223f)
                curveTo(2.551f, 8.462f, 2.291f, 9.262f, 2.686f, 9.845f)
                lineTo(4.146f, 11.999f)
                lineTo(2.686f, 14.153f)
                curveTo(2.291f, 14.736f, 2.551f, 15.536f, 3.214f, 15.775f)
                lineTo(5.646f, 16.651f)
                lineTo(5.721f, 19.250f)
                curveTo(5.742f, 19.958f, 6.427f, 20.455f, 7.107f, 20.254f)
                lineTo(9.573f, 19.526f)
                lineTo(11.143f, 21.575f)
                curveTo(11.575f, 22.139f, 12.425f, 22.139f, 12.857f, 21.575f)
                lineTo(14.427f, 19.526f)
                lineTo(17.192f, 20.343f)
                curveTo(17.721f, 20.499f, 18.254f, 20.112f, 18.270f, 19.561f)
                lineTo(18.354f, 16.651f)
                lineTo(20.786f, 15.775f)
                curveTo(21.449f, 15.536f, 21.709f, 14.736f, 21.314f, 14.153f)
                lineTo(19.854f, 11.999f)
                lineTo(21.314f, 9.845f)
                curveTo(21.709f, 9.262f, 21.449f, 8.462f, 20.786f, 8.223f)
                lineTo(18.354f, 7.347f)
                lineTo(18.279f, 4.748f)
                curveTo(18.258f, 4.040f, 17.573f, 3.543f, 16.893f, 3.744f)
                lineTo(14.427f, 4.472f)
                lineTo(12.857f, 2.423f)
                close()
                // Under EvenOdd, any point inside both the outline and this polygon is crossed
                // twice, so it stays unfilled and the background shows through. The check's corner
                // goes from (10.983, 13.534) on the inner edge to (10.983, 16.335) on the outer, a
                // bar about 2.8 units tall measured vertically.
                moveTo(15.718f, 8.762f)
                lineTo(10.983f, 13.534f)
                lineTo(8.477f, 11.009f)
                lineTo(7.087f, 12.409f)
                lineTo(10.983f, 16.335f)
                lineTo(17.108f, 10.163f)
                lineTo(15.718f, 8.762f)
                close()
            }
        }.build().finishIcon()

        return _verificationMark!!
    }
