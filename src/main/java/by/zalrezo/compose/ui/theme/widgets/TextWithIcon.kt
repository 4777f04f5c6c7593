package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

/**
 * A line of styled text, led by a 24dp icon tinted with [iconColor] (8dp apart) when [icon] is
 * given; without it only the text is drawn (the caller places its own icon beside it).
 */
@Composable
fun textWithIconAnnotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.body,
    icon: ImageVector? = null,
    iconColor: Color = ZalrezoTheme.colors.icon.neutral.primary,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconColor,
            )
        }
        Text(text = text, style = style.textStyle)
    }
}
