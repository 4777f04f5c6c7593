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
 * A line of text led by a 24dp icon (e.g. a check mark in a list of benefits), 8dp apart. The
 * icon is tinted with [iconColor]; the text keeps the colour of [style].
 */
@Composable
fun textWithIcon(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    style: ZalrezoTextStyle = ZalrezoTheme.typography.body,
    iconColor: Color = ZalrezoTheme.colors.icon.neutral.primary,
) {
    textWithIconAnnotated(
        text = AnnotatedString(text),
        modifier = modifier,
        style = style,
        icon = icon,
        iconColor = iconColor,
    )
}

/**
 * [textWithIcon] for styled text. Without [icon] only the text is drawn (the caller places its
 * own icon beside it).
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
