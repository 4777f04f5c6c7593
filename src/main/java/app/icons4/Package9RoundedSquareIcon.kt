package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon

/**
 * Vas package x9 icon. Placeholder art: a solid rounded square, the shape the other rounded-square VAS icons share.
 */
private var cachedIcon: ImageVector? = null

/**
 * Adds VasIcons.Package9RoundedSquare, a rounded square 24 units wide filled with the opaque
 * colour 0xFF8F7AFF. It is built once and then reused from this file's private cachedIcon.
 */
public val VasIcons.Package9RoundedSquare: ImageVector
    get() {
        // The field is read into a local so the null check can smart-cast it, which Kotlin refuses
        // for a top-level var.
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Vas.Package9RoundedSquare", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color(0xFF8F7AFF))) {
                moveTo(8f, 0f)
                lineTo(16f, 0f)
                arcTo(8f, 8f, 0f, false, true, 24f, 8f)
                lineTo(24f, 16f)
                // With isPositiveArc true, the arc runs clockwise from (24, 16) to (16, 24) around
                // the centre (16, 16). Its radius of 8 matches the 8-unit margin left by the
                // straight edges.
                arcTo(8f, 8f, 0f, false, true, 16f, 24f)
                lineTo(8f, 24f)
                arcTo(8f, 8f, 0f, false, true, 0f, 16f)
                lineTo(0f, 8f)
                arcTo(8f, 8f, 0f, false, true, 8f, 0f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
