/*
 * Draws a read-only dropdown-style field inside a row. A disabled text input shows the current
 * text and a chevron, and the surrounding box handles taps through onClick. The caller owns the
 * value and decides what a tap opens.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.compose.ui.theme.widgets.zalrezoTextInputColors
import app.icons.basic.ChevronThinDown
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme

/**
 * The RowScope receiver is needed for weight, so this must be placed in a Row.
 */
@Composable
internal fun RowScope.RaltaVioInput(text: String, onClick: () -> Unit) {
    // Clipping before clickable makes the press ripple follow the medium shape. Padding after
    // clickable keeps the 4dp margin inside the tappable area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .ignoreParentsPadding(4.dp)
            .weight(1f)
            .clip(ZalrezoTheme.shapes.medium.shape)
            .clickable(onClick = onClick)
            .padding(4.dp),
    ) {
        // Disabling the input keeps it from taking text input. disabledTextColor is overridden so
        // the value shows in the primary text color.
        ZalrezoTextInputSimple(
            value = text,
            enabled = false,
            textStyle = ZalrezoTheme.typography.body.textStyle,
            trailingContent = {
                Icon(
                    imageVector = BasicIcons.ChevronThinDown,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = ZalrezoTheme.colors.icon.neutral.secondary,
                )
            },
            // The field only displays the value; selection happens through onClick
            onValueChange = {},
            colors = zalrezoTextInputColors(disabledTextColor = ZalrezoTheme.colors.text.neutral.primary),
        )
    }
}
