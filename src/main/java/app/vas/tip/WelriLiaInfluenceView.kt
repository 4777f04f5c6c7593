/*
 * Renders a bordered card with an optional icon-and-title banner, an optional description and a
 * bottom-aligned bar chart built from the item's counts. influenceView lays out the header and
 * text, then passes the same item to influenceGraphs. influenceGraphs emits one labelled column
 * per count entry, prints the count and draws a bar whose height is scaled against the item's
 * maxCount. The count text and the bars all take the item's badgeColor, so each chart stays in one
 * hue.
 */
package app.vas.tip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCardNewColor
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew
import compose.widgets.dividers.ZalrezoSpacer as Spacer
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.themeColor
import welrilia.WelriLiaInfluence as WelriLiaItem

/**
 * Columns are bottom-aligned and spread with SpaceBetween, so bars of different heights share a
 * baseline and the set spans the full card width.
 */
@Composable
private fun influenceGraphs(
    tipItem: WelriLiaItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each entry of counts adds its children to the Row in list order, and an empty list
        // leaves the row empty. Multiplying by 32f first keeps the bar height in Float math. For
        // example, a count of 3 with maxCount 4 gives 3 * 32 / 4 = 24dp, and an entry equal to
        // maxCount reaches the full 32dp.
        tipItem.counts.forEach { counter ->
            val maxCount = tipItem.maxCount
            // высота столбца пропорциональна count / maxCount
            val height = (counter.count * 32f / maxCount).dp

            // This block is 32dp wide with a neutral tint and rounded top corners. Its height
            // comes from 32 / maxCount alone and does not vary with the individual count.
            Box(
                modifier = Modifier
                    .height((32 / maxCount).dp)
                    .width(32.dp)
                    .zalrezoBackground(
                        color = KufarTheme.colors.background.neutral.tertiary,
                        shape = KufarTheme.shapes.roundCorners(8.dp, 8.dp)
                    )
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ZalrezoTextNew(
                    text = counter.label,
                    style = KufarTheme.typography.caption,
                    color = KufarTheme.colors.text.neutral.secondary,
                    textAlign = TextAlign.Center
                )
                Spacer(height = 6.dp)
                // The count is prefixed with "x", so a count of 5 reads "x5". It uses the same
                // badge color as the bar below it.
                ZalrezoTextNew(
                    text = "x${counter.count}",
                    style = KufarTheme.typography.label.bold(),
                    color = tipItem.badgeColor.themeColor()
                )
                Spacer(height = 6.dp)
                // The bar takes the proportional height computed above. Its rounded top corners
                // make it read as a column rising from the shared bottom baseline.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(height)
                        .zalrezoBackground(
                            color = tipItem.badgeColor.themeColor(),
                            shape = KufarTheme.shapes.roundCorners(8.dp, 8.dp)
                        )
                )
            }
        }
    }
}

@Composable
public fun influenceView(
    item: WelriLiaItem,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with fillMaxWidth, so the card always spans its parent's
    // width, with a 1dp neutral border over the primary background.
    ZalrezoCardNewColor(
        modifier.fillMaxWidth(),
        KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.neutral.primary,
        borderWidth = 1.dp,
        borderColor = KufarTheme.colors.border.neutral.base
    ) {
        Column(
            modifier = Modifier
                .ignoreParentsPadding(
                    vertical = 16.dp,
                    horizontal = 16.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // title with icon
            if (item.title != null && item.icon != null) {
                // The !! assertions rely on the null check just above, so the banner appears only
                // when both title and icon are set. The outer 8dp padding keeps the colored header
                // background inset from the column edge, while the inner 10dp separates the text
                // from that colored edge.
                ZalrezoTextWithIconNew(
                    icon = item.icon!!,
                    text = item.title!!,
                    textStyle = KufarTheme.typography.body.bold(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .zalrezoBackground(
                            color = item.headerColor.themeColor(),
                            shape = KufarTheme.shapes.banner
                        )
                        .padding(10.dp)
                )
                // This 4dp gap is emitted only together with the banner, so cards without a header
                // add no extra space here.
                Spacer(height = 4.dp)
            }

            // descr
            item.description?.let {
                // When description is null, neither the text nor its 16dp side padding is emitted.
                ZalrezoTextNew(
                    text = it,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            // The fixed 20dp gap before the chart is present even when both header and description
            // are absent.
            Spacer(height = 20.dp)
            influenceGraphs(item)
        }
    }
}
