/*
 * Defines a 24 by 24 dp megaphone icon as an extension property on IconDefaults.Outlined, built
 * once on first read. The builder output goes through prepareIcon and is cached in a file-private
 * field that later reads return directly. The single black path has two subpaths, the horn and the
 * box with its stem.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

/**
 * Null until the first read of the property, then holds the prepared icon.
 */
private var _Remix_Outlined_Megaphone: ImageVector? = null

public val IconDefaults.Outlined.Megaphone: ImageVector
  get() {
    if (_Remix_Outlined_Megaphone != null) {
      return _Remix_Outlined_Megaphone!!
    }
    _Remix_Outlined_Megaphone = prepareIcon(ImageVector.Builder(
      name = "Additional.Filled.Megaphone",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      path(
        fill = SolidColor(value = Color.Black),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // Horn subpath: spans x 11 to 21 with rounded corners at x 20 to 21, and adds a half-round
        // bump out to x 22.5 between y 10.063 and 13.937, centred on y 12.
        moveTo(x = 21.0f, y = 10.063f)
        verticalLineTo(4.0f)
        curveTo(21.0f, 3.448f, 20.552f, 3.0f, 20.0f, 3.0f)
        horizontalLineTo(x = 19.0f)
        curveTo(17.021f, 4.979f, 13.303f, 6.087f, 11.0f, 6.613f)
        verticalLineTo(17.387f)
        curveTo(13.303f, 17.913f, 17.021f, 19.021f, 19.0f, 21.0f)
        horizontalLineTo(x = 20.0f)
        curveTo(20.552f, 21.0f, 21.0f, 20.552f, 21.0f, 20.0f)
        verticalLineTo(13.937f)
        curveTo(21.863f, 13.715f, 22.5f, 12.932f, 22.5f, 12.0f)
        curveTo(22.5f, 11.068f, 21.863f, 10.285f, 21.0f, 10.063f)
        close()
        // Box subpath: x 3 to 9, y 7 to 17, with rounded left corners; a stem from x 6 to 9 runs
        // below it to (7,22).
        moveTo(x = 5.0f, y = 7.0f)
        curveTo(3.895f, 7.0f, 3.0f, 7.895f, 3.0f, 9.0f)
        verticalLineTo(15.0f)
        curveTo(3.0f, 16.105f, 3.895f, 17.0f, 5.0f, 17.0f)
        horizontalLineTo(x = 6.0f)
        lineTo(x = 7.0f, y = 22.0f)
        horizontalLineTo(x = 9.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(x = 5.0f)
        close()
      }
    }.build())
    return _Remix_Outlined_Megaphone!!
  }
