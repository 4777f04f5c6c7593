/*
 * Draws the big promote menu as a row of tiles. promoBigList places a 16dp spacer before every
 * tile but the first and hands each item to PromoBigItem. Because PromoBigItem is a RowScope
 * extension, it can weight itself to share the row, and it turns a click into the item-level
 * callback.
 */
package promote

import androidx.compose.foundation.background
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import app.theme2.themeColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as StyledText
import by.zalrezo.newdesign.myads.ui.promote.domain.DescribedAction
import ui.typography.emphasized

/**
 * The big menu: one row of tiles sharing its width equally, 16dp apart; a click reports the clicked
 * item itself.
 */
@Composable
fun promoBigList(menuBigList: List<DescribedAction>, onItemClicked: (DescribedAction) -> Unit) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
    ) {
        // With three items, two spacers are placed, so the tiles share whatever width is left
        // after 32dp; an empty list draws only the row's vertical padding.
        menuBigList.forEachIndexed { index, item ->
            if (index != 0) Spacer(Modifier.width(16.dp))
            PromoBigItem(item, onItemClicked)
        }
    }
}

/**
 * Icon, title and description are each optional; a null one is left out.
 */
@Composable
private fun RowScope.PromoBigItem(item: DescribedAction, onItemClicked: (DescribedAction) -> Unit) {
    // Weight 1f makes the tiles equal and heightIn keeps each at least 96dp tall. Clip comes
    // before background and clickable so both the fill and the ripple follow the 8dp rounded
    // corners. Padding comes last, so the whole tile, padding included, reacts to clicks, and only
    // while isEnabled is true.
    Column(
        modifier = Modifier
            .weight(1f)
            .heightIn(min = 96.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.color.primarySurface)
            .clickable(enabled = item.isEnabled) { onItemClicked(item) }
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tint is the item's theme colour, or mainColor when iconColor is null.
        item.icon?.let {
            ZalrezoImage(
                zalrezoIcon = it,
                modifier = Modifier.size(32.dp),
                tint = item.iconColor?.themeColor() ?: ZalrezoColor.mainColor.color
            )
        }
        // text and description are string resource ids resolved at composition; their 6dp and 2dp
        // top paddings apply even when the element above them is missing.
        item.text?.let {
            StyledText(
                text = stringResource(it),
                modifier = Modifier.padding(top = 6.dp),
                style = ZalrezoTheme.typography.body.emphasized(),
                textAlign = TextAlign.Center
            )
        }
        item.description?.let {
            StyledText(
                text = stringResource(it),
                modifier = Modifier.padding(top = 2.dp),
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
    }
}
