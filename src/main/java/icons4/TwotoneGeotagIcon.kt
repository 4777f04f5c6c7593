/*
 * Builds a rounded-square placeholder as one opaque path in a 24 by 24 viewport. The getter
 * returns the cached vector when present; otherwise it builds one, passes it through prepareIcon
 * and stores it.
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

/**
 * Geotag (location pin). Placeholder art: a solid rounded square in the 24 viewport; callers tint it.
 */
public val IconHolderB.Twotone.Geotag: ImageVector
    get() {
        // The cache is read once into a local because a mutable top-level property cannot be smart
        // cast to non-null.
        val cached = cachedIcon
        if (cached != null) return cached
        val vector = prepareIcon(ImageVector.Builder("Basic.Twotone.Geotag", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(8f, 4f)
                lineTo(16f, 4f)
                arcTo(4f, 4f, 0f, false, true, 20f, 8f)
                lineTo(20f, 16f)
                arcTo(4f, 4f, 0f, false, true, 16f, 20f)
                lineTo(8f, 20f)
                arcTo(4f, 4f, 0f, false, true, 4f, 16f)
                lineTo(4f, 8f)
                arcTo(4f, 4f, 0f, false, true, 8f, 4f)
                close()
            }
        }.build())
        cachedIcon = vector
        return vector
    }
