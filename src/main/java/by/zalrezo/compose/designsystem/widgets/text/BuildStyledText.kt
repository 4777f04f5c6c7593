package by.zalrezo.compose.designsystem.widgets.text

import androidx.compose.ui.text.AnnotatedString

/**
 * Builds the parts added in [block] with a [StyledTextBuilder] and joins them with [delimiter]; inline, so
 * the block may read composables (strings, theme) where it is called.
 */
inline fun buildStyledText(delimiter: String, block: StyledTextBuilder.() -> Unit): AnnotatedString =
    StyledTextBuilder().apply(block).build(delimiter)
