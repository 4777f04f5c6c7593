/*
 * Renders a discount card in Compose, with no state of its own: each composable reads only its
 * arguments and the theme. DiscountView fills the card with a horizontal gradient built from the
 * item's gradient colors, then stacks its content in a column with 8dp spacing. The title row
 * always appears. Permanent items also get a dashed separator and a caption below it. The colors
 * come from ZalrezoColor.accentColor, shown at full strength or faded to 30% or 50% alpha.
 */
package app.discount2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import app.discount.DiscountItem
import ui.typography.toTitleStyle
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import app.theme2.withAlpha

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoHorizontalGradientBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText

import compose.widgets.dividers.ZalrezoDivider

@Composable
fun DiscountDashedLine() {
    // Dash pattern in pixels: 10 drawn, then 10 skipped, repeating across the width.
    val dashLinePathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
    // The dashed line uses the accent color at half opacity, so it reads lighter than the caption
    // text drawn in full accent color.
    val color = ZalrezoColor.accentColor.color.withAlpha(0.5f)
    // The canvas is only 1dp tall, which is why drawDashedLine draws along its top edge rather
    // than computing a vertical center.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .ignoreParentsHorizontalPadding(8.dp)
            .height(1.dp),
        onDraw = { drawDashedLine(color, dashLinePathEffect) }
    )
}

/**
 * Draws one horizontal dashed stroke from the left edge to the full canvas width at y = 0, with a
 * fixed 3px stroke width.
 */
private fun DrawScope.drawDashedLine(color: Color, pathEffect: PathEffect) {
    drawLine(
        color = color,
        start = Offset.Zero,
        end = Offset(x = size.width, y = 0f),
        strokeWidth = 3f,
        pathEffect = pathEffect
    )
}

@Composable
fun DiscountDescription(description: String) {
    zalrezoText(
        text = description,
        color = ZalrezoColor.accentColor.color,
        style = ZalrezoTheme.typography.caption
    )
}

@Composable
fun DiscountPriceWithTitle(discountItem: DiscountItem) {
    // The row holds three items: the description, a 40dp divider and the title. They are spaced
    // 10dp apart and centered vertically, so texts of different sizes line up on the divider.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description takes the item's own text color, while the title further on always uses
        // the accent color.
        zalrezoText(
            text = discountItem.description,
            color = discountItem.textColor.color,
            style = ZalrezoTheme.typography.body
        )
        // The divider is a short 1dp horizontal rule at 30% accent alpha, placed between the two
        // texts.
        ZalrezoDivider(
            height = 1.dp,
            width = 40.dp,
            color = ZalrezoColor.accentColor.color.withAlpha(0.3f)
        )
        zalrezoText(
            text = discountItem.title,
            color = ZalrezoColor.accentColor.color,
            style = ZalrezoTheme.typography.subtitle.toTitleStyle()
        )
    }
}

@Composable
fun DiscountView(discountItem: DiscountItem, modifier: Modifier = Modifier) {
    // The gradient and the card shape are applied through the modifier, so a caller's modifier is
    // kept and extended rather than replaced.
    ZalrezoCard(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoHorizontalGradientBackground(
                gradientColors = discountItem.gradient,
                zalrezoShape = ZalrezoTheme.shapes.card
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().ignoreParentsHorizontalPadding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DiscountPriceWithTitle(discountItem)
            // Non-permanent items show only the title row. The separator and caption are added
            // only when isPermanent is true.
            if (discountItem.isPermanent) {
                DiscountDashedLine()
                // The item's percentage string is what is shown in the caption style.
                DiscountDescription(discountItem.percentage)
            }
        }
    }
}
