/*
 * Draws a Material button styled as an outline button, with a fixed 40 dp height, 8 dp rounded
 * corners and a 1 dp border. The caller's modifier is extended with the height. The shape, colors
 * and border are built from theme tokens, then passed to Material's Button along with the caller's
 * click handler, enabled flag, padding and content.
 */
package by.zalrezo.re.ui.compose.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as DesignTheme
import app.theme.AppTheme

@Composable
public fun ZalrezoOutlineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 16.dp
    ),
    content: @Composable() (RowScope.() -> Unit) = {}
)
{
    val tmp0_modifier = modifier
    val tmp2_height = 40.0.dp
    val tmp1_modifier = tmp0_modifier.height(tmp2_height)
    val tmp3_shape = RoundedCornerShape(size = 8.0.dp)
    // The background is transparent whether enabled or disabled, so only the text color changes
    // with the enabled flag; the fill never does.
    val tmp4_backgroundColor = Color.Transparent
    val tmp5_contentColor = DesignTheme.colors.text.neutral.primary
    val tmp6_disabledBackgroundColor = Color.Transparent
    val tmp7_disabledContentColor = DesignTheme.colors.text.neutral.disabled
    val tmp8_colors = ButtonDefaults.buttonColors(
        backgroundColor = tmp4_backgroundColor,
        contentColor = tmp5_contentColor,
        disabledBackgroundColor = tmp6_disabledBackgroundColor,
        disabledContentColor = tmp7_disabledContentColor
    )
    // The border color comes from AppTheme rather than the design tokens, and it stays the same
    // when the button is disabled.
    val tmp9_border = BorderStroke(
        width = 1.0.dp,
        color = AppTheme.color.outline
    )
    Button(
        onClick = onClick,
        modifier = tmp1_modifier,
        enabled = enabled,
        shape = tmp3_shape,
        border = tmp9_border,
        colors = tmp8_colors,
        contentPadding = contentPadding,
        content = content
    )
}
