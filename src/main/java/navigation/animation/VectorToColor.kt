/*
 * Turns an animation vector back into a ThemeColor in a chosen colour space, reversing the Oklab
 * split done by ColorToVector.
 */
package navigation.animation

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.theme2.ThemeColor

internal class VectorToColor(private val colorSpace: ColorSpace) : Function1<AnimationVector4D, ThemeColor> {
    override fun invoke(vector: AnimationVector4D): ThemeColor {
        // Components are read in ColorToVector's order, v1 alpha and v2 to v4 as L, a, b, then
        // clamped so a spring overshoot such as L at 1.03 becomes 1.0.
        val l = vector.v2.coerceIn(0.0f, 1.0f)
        val a = vector.v3.coerceIn(-0.5f, 0.5f)
        val b = vector.v4.coerceIn(-0.5f, 0.5f)
        val alpha = vector.v1.coerceIn(0.0f, 1.0f)
        return ThemeColor(
            Color(
                l,
                a,
                b,
                alpha,
                ColorSpaces.Oklab
            ).convert(colorSpace)
        )
    }
}
