/*
 * Draws a flat, rounded green button whose background animates between its enabled and disabled
 * greens. The content is an optional icon, then centered text in the inverse text color. The
 * colors come from two themes: the background from AppTheme and the text and icon color from
 * DesignTheme.
 */
package by.zalrezo.re.ui.compose.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.tokens.ZalrezoTheme as DesignTheme
import button.ButtonSize
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage as ThemedImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun GreenButton(
    text: String,
    icon: ImageVector? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Toggling enabled changes this target, and animateColorAsState eases toward it over 200 ms
    // instead of jumping.
    val backgroundColorTarget =
        if (enabled) AppTheme.color.brandGreen else AppTheme.color.brandGreenDisabled
    val backgroundColor by animateColorAsState(
        targetValue = backgroundColorTarget,
        tween(durationMillis = 200, easing = LinearOutSlowInEasing)
    )
    val contentColor = DesignTheme.colors.text.inverse.primary
    val textStyle = ButtonSize.Medium.textStyle

    val shape = RoundedCornerShape(8.dp)
    // The disabled background is set to the same animated color, so a disabled button shows the
    // animated brandGreenDisabled instead of Material's own disabled tint.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        disabledBackgroundColor = backgroundColor
    )
    // Every state uses zero elevation, so the button stays flat and casts no shadow when pressed,
    // focused or hovered.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp
    )

    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon and the text share one tint, and the 8 dp gap is added only when an icon is
            // present.
            if (icon != null) {
                ThemedImage(zalrezoIcon = icon, tint = contentColor)
                BackgroundSpacer(width = 8.dp)
            }
            themedText(text = text, style = textStyle, color = contentColor, textAlign = TextAlign.Center)
        }
    }
}
