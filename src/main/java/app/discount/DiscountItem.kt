/*
 * Holds display text for one discount and picks its colors from the theme: permanent discounts get
 * a three-stop gradient and a palette text color, others two stops and the accent color.
 */
package app.discount

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor

data class DiscountItem(
    val percentage: String = "",
    val title: String = "",
    val description: String = "",
    val isPermanent: Boolean = false,
) {
    val gradient: List<ZalrezoColor>
        /**
         * A composable getter, so it can only be read from composable code.
         */
        @Composable
        get() = ZalrezoTheme.colors.vasDiscount.palette.run {
            if (isPermanent) listOf(permanentGradientStart, permanentGradientCenter, permanentGradientEnd)
            else listOf(gradientStart, gradientEnd)
        }

    val textColor: ZalrezoColor
        @Composable
        get() = if (isPermanent) ZalrezoTheme.colors.vasDiscount.palette.permanentTextColor
        else ZalrezoColor.accentColor
}
