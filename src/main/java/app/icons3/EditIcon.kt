/*
 * Builds a pencil-shaped edit glyph on the first read of the extension and keeps it in a
 * file-private cache for all later reads. The getter returns the cache if it is set. Otherwise it
 * builds one black path with two separate sub-paths, a cap and a body, and stores the vector
 * returned by wrapIcon. The EditIcon object forwards to the extension, so there is one shared
 * instance.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as wrapIcon

/**
 * Private to this file and null until the first build, so it caches this icon only.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.editIcon: ImageVector
    get() {
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.Edit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Several curveTo calls draw straight segments. In the second command, (15.05, 4.725),
            // (16.067, 3.708) and (16.45, 3.325) all lie on one line of slope -1. The cap edge
            // from (15.05, 4.725) to (19.3, 8.925) is parallel to the body edge from (13.6, 6.15)
            // to (17.85, 10.4), about 1.45 units away, so the two sub-paths never touch.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
                pathBuilder = {
                    moveTo(19.3f, 8.925f)
                    lineTo(15.05f, 4.725f)
                    curveTo(15.05f, 4.725f, 16.067f, 3.708f, 16.45f, 3.325f)
                    curveTo(16.626f, 3.149f, 16.969f, 2.854f, 17.287f, 2.587f)
                    curveTo(17.687f, 2.252f, 18.276f, 2.292f, 18.637f, 2.669f)
                    curveTo(18.871f, 2.912f, 19.116f, 3.166f, 19.275f, 3.325f)
                    curveTo(19.658f, 3.708f, 20.675f, 4.725f, 20.675f, 4.725f)
                    curveTo(20.834f, 4.884f, 21.088f, 5.129f, 21.331f, 5.363f)
                    curveTo(21.708f, 5.724f, 21.748f, 6.313f, 21.412f, 6.712f)
                    curveTo(21.189f, 6.977f, 20.938f, 7.269f, 20.725f, 7.5f)
                    curveTo(20.192f, 8.079f, 19.3f, 8.925f, 19.3f, 8.925f)
                    close()
                    moveTo(3f, 21f)
                    curveTo(3f, 21f, 3f, 18.082f, 3f, 17.175f)
                    curveTo(3f, 17.042f, 3.025f, 16.913f, 3.075f, 16.788f)
                    curveTo(3.125f, 16.663f, 3.2f, 16.55f, 3.3f, 16.45f)
                    lineTo(13.6f, 6.15f)
                    lineTo(17.85f, 10.4f)
                    lineTo(7.55f, 20.7f)
                    curveTo(7.45f, 20.8f, 7.338f, 20.875f, 7.213f, 20.925f)
                    curveTo(7.088f, 20.975f, 6.958f, 21f, 6.825f, 21f)
                    curveTo(5.918f, 21f, 3f, 21f, 3f, 21f)
                    close()
                }
            )
        }.build()

        // What is cached is the wrapIcon result, which is also what this getter returns.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }

/**
 * Static-style accessor for callers that read the icon as EditIcon.getEditIcon(IconHolderB.Sharp).
 */
object EditIcon {
    /**
     * Forwards to the extension instead of building, so it returns the cached vector.
     */
    fun getEditIcon(holder: IconHolderB.Sharp): ImageVector = holder.editIcon
}
