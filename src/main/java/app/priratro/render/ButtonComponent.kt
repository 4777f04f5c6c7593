/*
 * Draws a text button with the outline black colors that calls onClick when tapped. The style
 * parameter is read but changes nothing in what is drawn.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import button.zalrezoOutlineBlackButtonColors as outlineBlackButtonColors
import buttons.ZalrezoButtonNew as AppButtonWithText

@Composable
fun renderButton(text: String, style: String?, onClick: () -> Unit) {
    // Every style, including "outline_info", currently maps to the same outline black colors.
    when (style) {
        "outline_info" -> AppButtonWithText(
            text = text,
            colors = outlineBlackButtonColors(),
            onClick = onClick,
        )
        else -> AppButtonWithText(
            text = text,
            colors = outlineBlackButtonColors(),
            onClick = onClick,
        )
    }
}
