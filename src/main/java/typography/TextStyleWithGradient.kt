package typography

import androidx.compose.ui.graphics.Brush
import app.theme2.ZalrezoColor
import ui.typography.ZalrezoTextStyle

/**
 * The style with its text painted by a left-to-right gradient through the given colours, in
 * order (the promo-code title uses the three stops of the theme's promo gradient).
 */
fun textStyleWithGradient(style: ZalrezoTextStyle, colors: List<ZalrezoColor>): ZalrezoTextStyle =
    ZalrezoTextStyle(textStyle = style.textStyle.copy(brush = Brush.horizontalGradient(colors.map { it.color })))
