/*
 * Draws a horizontal row of promotion tiles, each a rounded, clickable card showing an optional
 * icon, title and description loaded from resource ids. PromoteBigList lays the tiles side by side
 * with a fixed gap, and each PromoteBigItem takes an equal share of the row width through its
 * RowScope weight. Taps are handed back unchanged through the caller's callback, so the list holds
 * no state of its own.
 */
package peldaRix.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions
import app.theme.SecondaryText
import app.theme.AppTheme
import app.theme.tokens.ZalrezoTheme
import app.vas.promo.PromoteBigItem as PromoteBigItemVO
import ui.typography.emphasized

/**
 * Declared on RowScope so that Modifier.weight can split the parent row's width. It can therefore
 * only be called from inside a Row, such as the one in PromoteBigList.
 */
@Composable
private fun RowScope.PromoteBigItem(
    item: PromoteBigItemVO,
    onItemClick: (PromoteBigItemVO) -> Unit,
) {
    val backgroundColor = AppTheme.color.primarySurface
    val textColor = AppTheme.color.primaryText
    val textStyle = ZalrezoTheme.typography.caption.textStyle.SecondaryText
    val borderStroke = BorderStroke(0.dp, AppTheme.color.primarySurface)
    // Clipping comes before background and border so the fill stays inside the 8dp rounded
    // corners. Padding comes last, so it insets only the content and the whole tile stays
    // clickable. Tiles whose action is PromoteActions.EMPTY are still drawn but ignore taps.
    Column(
        modifier =
            Modifier
                .weight(1f)
                .heightIn(min = 96.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .border(borderStroke, RoundedCornerShape(8.dp))
                .clickable(enabled = item.action != PromoteActions.EMPTY) { onItemClick(item) }
                .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon, title and description are each nullable and are simply left out when null, so a
        // tile may show any subset of them. The texts keep their top padding even when nothing
        // sits above them.
        item.icon?.let { iconRes ->
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
        item.text?.let { textRes ->
            Text(
                text = stringResource(id = textRes),
                modifier = Modifier.padding(top = 6.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = ZalrezoTheme.typography.body.emphasized().textStyle,
            )
        }
        // Description uses the caption style with the secondary text colour, while the title uses
        // the emphasized body style (as the my-ads sheet's big tiles, promote/PromoBigList).
        item.description?.let { descriptionRes ->
            Text(
                text = stringResource(id = descriptionRes),
                modifier = Modifier.padding(top = 2.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle,
            )
        }
    }
}

@Composable
fun PromoteBigList(
    list: List<PromoteBigItemVO>,
    onItemClicked: (PromoteBigItemVO) -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
    ) {
        // The spacer is added only before items after the first, so n tiles get n-1 gaps. For
        // example, three tiles get two 16dp spacers, and the rest of the width is split three ways
        // by weight. An empty list still leaves a row that takes up its 16dp of vertical padding.
        list.forEachIndexed { index, pItem ->
            if (index != 0) Spacer(Modifier.width(16.dp))
            PromoteBigItem(pItem, onItemClicked)
        }
    }
}
