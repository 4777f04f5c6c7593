/*
 * Its mutable fields can be set in any order and any number of times. build copies their current
 * values by name into a new SpanStyle, so the builder can be reused and each build call returns a
 * separate instance.
 */
package app.text.serialization

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * Collects the SpanStyle fields ParcelReader reads one tag at a time; a field never read keeps
 * SpanStyle's own default.
 */
internal class SpanStyleBuilder {
    /**
     * Color and TextUnit are value types, so an unset value is marked with Unspecified rather than
     * null; the other fields use null for unset.
     */
    var color: Color = Color.Unspecified
    var fontSize: TextUnit = TextUnit.Unspecified
    var fontWeight: FontWeight? = null
    var fontStyle: FontStyle? = null
    var fontSynthesis: FontSynthesis? = null
    var fontFeatureSettings: String? = null
    var letterSpacing: TextUnit = TextUnit.Unspecified
    var baselineShift: BaselineShift? = null
    var textGeometricTransform: TextGeometricTransform? = null
    var background: Color = Color.Unspecified
    var textDecoration: TextDecoration? = null
    var shadow: Shadow? = null

    /**
     * Only these twelve properties are passed, so every other SpanStyle parameter gets its
     * constructor default.
     */
    fun build(): SpanStyle = SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
    )
}
