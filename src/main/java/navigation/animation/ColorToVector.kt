package navigation.animation

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.theme2.ThemeColor

/**
 * Converts into the ColorSpaces.D() space before splitting into four components, so interpolation
 * happens in that one space whatever the source space.
 */
internal object ColorToVector : Function1<ThemeColor, AnimationVector4D> {

    override fun invoke(color: ThemeColor): AnimationVector4D {
        val convertedColor = color.color.convert(ColorSpaces.D())
        return AnimationVector4D(
            convertedColor.o(),
            convertedColor.s(),
            convertedColor.r(),
            convertedColor.p(),
        )
    }
}
