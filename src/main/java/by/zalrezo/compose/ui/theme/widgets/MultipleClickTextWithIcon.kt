/*
 * Places a decorative icon beside a line built by multipleClickTextNew; the items go straight
 * through to it, so link colouring and tap handling all happen there.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ui.typography.ZalrezoTextStyle

/**
 * A line of clickable text fragments (see [multipleClickTextNew]) led by an icon of [iconSize]
 * tinted with [iconColor], 8dp apart as in [textWithIconAnnotated].
 */
@Composable
fun MultipleClickTextWithIcon(
    icon: ImageVector,
    iconColor: Color,
    iconSize: DpSize,
    textStyle: ZalrezoTextStyle,
    items: List<ZalrezoClickableTextItem>,
) {
    // The Row takes no modifier, so callers cannot pad or size it; top alignment keeps the icon
    // level with the first line when the text wraps.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription makes accessibility services treat the icon as decoration.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = iconColor,
        )
        // Passing items makes the texts default unused, and textStyle goes in as style, so the
        // text keeps its style's colour and alignment.
        multipleClickTextNew(items = items, style = textStyle)
    }
}
