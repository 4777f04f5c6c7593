/*
 * Animates a ThemeColor by interpolating it in Oklab and converting each frame back to the target
 * colour's space. animateValueAsState drives this through a TwoWayConverter that pairs
 * ColorToVector with a VectorToColor for that space.
 */
package navigation.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.colorspace.ColorSpace
import app.theme2.ThemeColor
import app.theme2.ZalrezoColor

private val defaultSpring: SpringSpec<ThemeColor> = spring()

/**
 * Builds a fresh converter for each colour space passed in; the extension below exposes this
 * factory on ZalrezoColor's companion.
 */
private val colorConverter: (ColorSpace) -> TwoWayConverter<ThemeColor, AnimationVector4D> = { createColorConverter(it) }

private fun createColorConverter(colorSpace: ColorSpace): TwoWayConverter<ThemeColor, AnimationVector4D> {
    return TwoWayConverter(
        convertToVector = ColorToVector,
        convertFromVector = VectorToColor(colorSpace)
    )
}

private val ZalrezoColor.Companion.VectorConverter: (ColorSpace) -> TwoWayConverter<ThemeColor, AnimationVector4D>
    get() = colorConverter

@Composable
fun zalrezoAnimateColorAsState(
    targetValue: ThemeColor,
    animationSpec: AnimationSpec<ThemeColor> = defaultSpring,
    label: String = "ColorAnimation",
    finishedListener: ((ThemeColor) -> Unit)? = null
): State<ThemeColor> {
    // Keyed on the target's colour space, so the converter is rebuilt only when that space
    // changes; targets that stay in one space reuse the same converter across recompositions.
    val converter = remember(targetValue.color.colorSpace) {
        ZalrezoColor.VectorConverter.invoke(targetValue.color.colorSpace)
    }
    return animateValueAsState(
        targetValue = targetValue,
        typeConverter = converter,
        animationSpec = animationSpec,
        label = label,
        finishedListener = finishedListener
    )
}
