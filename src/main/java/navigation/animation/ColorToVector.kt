package navigation.animation

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.theme2.ThemeColor

/**
 * Converts into the ColorSpaces.Oklab space before splitting into four components, so interpolation
 * happens in that one space whatever the source space.
 */
internal object ColorToVector : Function1<ThemeColor, AnimationVector4D> {

    override fun invoke(color: ThemeColor): AnimationVector4D {
        val convertedColor = color.color.convert(ColorSpaces.Oklab)
        return AnimationVector4D(
            convertedColor.alpha,
            convertedColor.red,
            convertedColor.green,
            convertedColor.blue,
        )
    }
}
