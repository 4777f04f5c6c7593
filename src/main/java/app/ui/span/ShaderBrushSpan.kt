/*
 * Paints text with a Compose shader brush. Callers set size, which is held in Compose state. A
 * derived state turns that size into a shader, and each draw pass applies the alpha and that
 * shader to the paint. Because the derived state caches its result, the shader is rebuilt only
 * after size changes.
 */
package app.ui.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.ui.paint.applyAlpha

internal class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    private val sizeState = mutableStateOf(Size.Zero)
    private val shaderState by derivedStateOf { createShader() }
    var size: Size
        get() {
            return sizeState.value
        }
        set(value) {
            sizeState.value = value
        }

    private fun createShader(): Shader? {
        // An unspecified or empty size gives a null shader, so the text draws without one.
        return if (size == Size.Unspecified || size.isEmpty()) {
            null
        } else {
            shaderBrush.createShader(size)
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)
        textPaint.shader = shaderState
    }
}
