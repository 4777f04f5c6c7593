package by.zalrezo.re.ui.compose.widgets

import a0.g_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.h0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r1_2
import androidx.compose.ui.unit.dp
import designsystem.DesignTheme
import app.theme.AppTheme

/**
 * Height, shape size and border width are fixed here and cannot be overridden through parameters.
 */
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
    val tmp1_modifier = SizeKt.k(
        tmp0_modifier,
        tmp2_height
    )
    val tmp3_shape = g_2.c(
        size = 8.0.dp
    )
    val tmp4_backgroundColor = r1_2.b.e()
    // Content and disabled colors come from DesignTheme, but the border color comes from AppTheme,
    // so it stays the same when disabled.
    val tmp5_contentColor = DesignTheme.colors.enabled().outline().content()
    val tmp6_disabledBackgroundColor = DesignTheme.colors.disabled().outline().background()
    val tmp7_disabledContentColor = DesignTheme.colors.disabled().outline().content()
    val tmp8_colors = ButtonDefaults.buttonColors(
        backgroundColor = tmp4_backgroundColor,
        contentColor = tmp5_contentColor,
        disabledBackgroundColor = tmp6_disabledBackgroundColor,
        disabledContentColor = tmp7_disabledContentColor
    )
    val tmp9_border = BorderStroke(
        width = 1.0.dp,
        color = AppTheme.color.border()
    )
    h0_2.m(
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
