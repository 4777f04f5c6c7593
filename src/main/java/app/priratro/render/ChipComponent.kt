/*
 * Renders a text label as a chip: theme-colored text over a neutral secondary background in the
 * theme's chip shape, padded 10dp horizontally and 4dp vertically.
 */
package app.priratro.render

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.designsystem.modifiers.themedBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText

@Composable
internal fun ChipComponent(text: String) {
    val textColor = AppTheme.colors.text.neutral.primary

    val backgroundColor = AppTheme.colors.background.neutral.secondary
    val textStyle = AppTheme.typography.textStyle

    // Background comes before padding in the modifier chain, so the colored shape also covers the
    // padded area around the text.
    themedText(
        text = text,
        modifier = Modifier
            .themedBackground(
                color = backgroundColor,
                shape = AppTheme.shapes.chips
            )
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = textColor,
        style = textStyle
    )
}
