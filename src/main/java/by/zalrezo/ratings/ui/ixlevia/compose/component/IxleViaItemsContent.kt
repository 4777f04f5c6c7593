/*
 * Adds a buyer list to a lazy list: a header, one row per item and, for the buyer case, a closing
 * link row. The destination type decides the header strings, the item keys, whether rows react to
 * clicks and which element carries the rounded bottom corners that close the card. When the list
 * is empty nothing is added, so a header or link never appears on its own.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.itemsIndexed
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.link.ZalrezoLinkStyleToken
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import app.ui.link.ZalrezoLink as ZalrezoLinkView
import androidx.compose.foundation.shape.RoundedCornerShape
import shapes.ZalrezoShape
import ixlevia.IxleViaDestination
import ixlevia.IxleViaItemData

/**
 * Must be called from a lazy list's content block; each item and itemsIndexed call appends entries
 * in order, which keeps the header, rows and link in this sequence.
 */
internal fun LazyListScope.ixleViaListContent(
    items: List<IxleViaItemData>,
    listType: IxleViaDestination,
) {
    if (items.isNotEmpty()) {
        item {
            val title: String
            val subTitle: String
            // Both branches assign title and subTitle, so the when must stay exhaustive over
            // IxleViaDestination for them to be definitely assigned.
            when (listType) {
                is IxleViaDestination.Buyers -> {
                    title = stringResource(R.string.ratings_feedback_input_header_buyers_title)
                    // The buyers subtitle formats listType.adTitle into the string resource.
                    subTitle = stringResource(
                        R.string.ratings_feedback_input_header_buyers_text,
                        listType.adTitle
                    )
                }

                IxleViaDestination.Empty -> {
                    title = stringResource(R.string.ratings_feedback_input_header_disabled_buyers_title)
                    subTitle = stringResource(R.string.ratings_feedback_input_header_disabled_buyers_text)
                }
            }

            IxleViaItemsHeader(title, subTitle)
        }

        // Stable keys let the lazy list keep each row's state when the list changes; item ids must
        // be unique within one list, or the keys collide.
        itemsIndexed(
            items = items,
            key = { index, item -> itemKey(listType, index, item) }
        ) { index, item ->
            val onItemClick = when (listType) {
                is IxleViaDestination.Buyers -> listType.onSelect
                // Rows for the Empty destination get a null callback, so taps on their card and
                // radio button do nothing.
                IxleViaDestination.Empty -> null
            }

            // With the Empty destination and three items, only index 2 gets isSelected = true and
            // so draws the rounded bottom that ends the card; Buyers rows never do, because the
            // link row below closes the card.
            IxleViaItemContent(
                item = item,
                onItemClick = onItemClick,
                isSelected = listType is IxleViaDestination.Empty && index == items.lastIndex
            )
        }

        // Only the Buyers destination appends the link row, since only it carries
        // onBuyerNotInListClick.
        if (listType is IxleViaDestination.Buyers) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .zalrezoBackground(
                            color = ZalrezoTheme.colors.background.primary,
                            shape = ZalrezoShape(RoundedCornerShape(
                                bottomStart = 16.dp,
                                bottomEnd = 16.dp
                            ))
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The link repeats its Row's rounded background and adds start and bottom
                    // padding; taps go to the Buyers destination's onBuyerNotInListClick.
                    ZalrezoLinkView(
                        text = stringResource(R.string.ratings_pick_buyer_action_user_not_in_list),
                        style = ZalrezoLinkStyleToken.BOLD_BIG,
                        modifier = Modifier
                            .wrapContentWidth()
                            .zalrezoBackground(
                                color = ZalrezoTheme.colors.background.primary,
                                shape = ZalrezoShape(RoundedCornerShape(
                                    bottomStart = 16.dp,
                                    bottomEnd = 16.dp
                                ))
                            )
                            .padding(start = 12.dp, bottom = 20.dp),
                        onClick = listType.onBuyerNotInListClick,
                    )
                }
            }
        }
    }
}

/**
 * Prefixes the id by destination, so id 42 gives "buyer:42" or "disabled_buyer:42" and keys from
 * the two destinations never match.
 */
private fun itemKey(
    listType: IxleViaDestination,
    index: Int,
    item: IxleViaItemData
): Any {
    return when (listType) {
        is IxleViaDestination.Buyers -> "buyer:${item.id}"
        IxleViaDestination.Empty -> "disabled_buyer:${item.id}"
    }
}
