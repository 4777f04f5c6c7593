/*
 * Draws a compact pill labelled NEW in inverse text on a blue accent background in the chip shape.
 * Font scaling inside it is capped, and the minimum widths of the box and the text keep the pill
 * from shrinking around the short label.
 */
package badge

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

import app.theme.tokens.ZalrezoTheme
import app.ui.helpers.UnscalableContent
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew

@Composable
public fun ZalrezoNewBadge(
    modifier: Modifier = Modifier,
) {
    // Text scaling is capped so a large system font scale cannot outgrow the badge's padded min
    // width; the screen density is kept as it is.
    val density = LocalDensity.current
    UnscalableContent(
        density = density.density,
        fontScale = density.fontScale.coerceAtMost(MAX_FONT_NEW_BADGE_SCALE),
    ) {
        Box(
            modifier = modifier
                .defaultMinSize(minWidth = MIN_WIDTH_NEW_BADGE)
                .zalrezoBackground(
                    color = ZalrezoTheme.colors.background.accent.blue.base,
                    shape = ZalrezoTheme.shapes.chips,
                )
                .padding(horizontal = HORIZONTAL_PADDING_NEW_BADGE, vertical = VERTICAL_PADDING_NEW_BADGE),
            contentAlignment = Alignment.Center,
        ) {
            ZalrezoTextNew(
                modifier = Modifier.defaultMinSize(minWidth = MIN_WIDTH_TEXT_NEW_BADGE),
                text = "NEW",
                style = ZalrezoTheme.typography.C3,
                color = ZalrezoTheme.colors.text.inverse.primary,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

private val MIN_WIDTH_NEW_BADGE: Dp = 64.dp
private val HORIZONTAL_PADDING_NEW_BADGE: Dp = 6.dp
private val VERTICAL_PADDING_NEW_BADGE: Dp = 4.dp
private val MIN_WIDTH_TEXT_NEW_BADGE: Dp = 50.dp
private const val MAX_FONT_NEW_BADGE_SCALE: Float = 1.4f
private const val MAX_COMPATIBLE_NEW_BADGE_FONT_SCALE: Float = 2f
