/*
 * Collects text pieces, each with an optional SpanStyle, through chainable append calls and joins
 * them into one AnnotatedString on build. Parts keep their insertion order, and a builder with no
 * parts builds an empty string.
 */
package by.zalrezo.compose.designsystem.widgets.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

class StyledTextBuilder {
    private val parts = mutableListOf<StyledPart>()

    data class StyledPart(val text: String, val style: SpanStyle? = null)

    fun appendColored(text: String, color: Color): StyledTextBuilder {
        parts += StyledPart(text, style = SpanStyle(color = color))
        return this
    }

    fun append(text: String): StyledTextBuilder {
        parts += StyledPart(text)
        return this
    }

    fun appendStyled(text: String, style: SpanStyle): StyledTextBuilder {
        parts += StyledPart(text, style)
        return this
    }

    /**
     * Build leaves parts untouched, so it can be called again, and later appends extend the same
     * list.
     */
    fun build(separator: String): AnnotatedString {
        return buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                if (part.style != null) {
                    withStyle(part.style) { append(part.text) }
                } else {
                    append(part.text)
                }
                // With three parts, the separator follows only the first and second; it is
                // appended outside withStyle, so it carries no span style.
                if (index < parts.lastIndex) {
                    append(separator)
                }
            }
        }
    }
}
