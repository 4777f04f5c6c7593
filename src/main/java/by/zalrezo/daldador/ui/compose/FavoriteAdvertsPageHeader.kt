/*
 * Renders the favorites page header: a horizontally scrolling row of category tabs above a control
 * row with a "hide inactive ads" checkbox and a sorting icon. All state comes from the caller. The
 * header computes only which tab index is selected and scrolls the tab row so that tab stays in
 * view. User actions go back out through the click callbacks and are not applied locally.
 */
package by.zalrezo.daldador.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.helpers.extensions.firstVisibleItemIndex
import by.zalrezo.compose.helpers.extensions.lastVisibleItemIndex
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R

import card.AppCard as ZalrezoCard
import app.favorites3.FavoriteCategory2
import androidx.compose.ui.graphics.Color
import app.icons.basic.Sorting
import icons.BasicIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.emphasized
import ui.typography.regular

/**
 * The category list must not be empty, because a missing selection falls back to
 * categories.first(), which throws on an empty list.
 */
@Composable
fun FavoriteAdvertsPageHeader(
    modifier: Modifier = Modifier,
    categories: List<FavoriteCategory2>,
    @Suppress("UNUSED_PARAMETER") totalCount: Int,
    onCategoryClick: (String) -> Unit,
    onHideInactiveAds: (Boolean) -> Unit,
    onSortingClick: () -> Unit,
    hideInactiveAds: Boolean,
) {
    // When no category is flagged as selected, the first one is treated as selected, so the index
    // is 0 in that case.
    val selected = categories.indexOf(categories.firstOrNull { it.isSelected } ?: categories.first())
    // The initial index applies only when the list state is first created. Later selection changes
    // are handled by the effect below.
    val state = rememberLazyListState(initialFirstVisibleItemIndex = selected)

    // Keyed on the selected index, so this runs on first composition and again each time the
    // selection moves to another index.
    LaunchedEffect(selected) {
        val firstVisibleItemIndex = state.firstVisibleItemIndex()
        val lastVisibleItemIndex = state.lastVisibleItemIndex()
        // For example, with items 2..5 visible: selecting 4 does nothing, selecting 6 scrolls to 3
        // so the row shifts by one, and selecting 9 scrolls 9 to the start.
        val indexToScrollTo = if (selected in firstVisibleItemIndex..lastVisibleItemIndex) {
            // Do nothing because the item is already visible
            return@LaunchedEffect
        } else if (selected == lastVisibleItemIndex + 1) {
            // The selected item is right after the last visible one, so shift the row by one item
            firstVisibleItemIndex + 1
        } else {
            // Scroll the selected item to the start of the row
            selected
        }
        state.scrollToItem(indexToScrollTo)
    }

    Column {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys are list positions rather than category ids, so a tab's identity follows its
            // index if the list is reordered.
            itemsIndexed(
                items = categories,
                key = { index, _ -> index.toString() },
            ) { _, category ->
                FavoriteAdvertsPageTabView(
                    text = "${category.name} ${category.itemsCount}",
                    selected = category.isSelected,
                    onClick = { onCategoryClick(category.id) },
                )
            }
        }

        KufarBackgroundSpacer(height = 8.dp)

        Row(
            modifier = modifier.padding(
                start = 12.dp,
                end = 12.dp,
                bottom = 8.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clicking anywhere in this group flips the current flag. The checkbox itself passes
            // its new checked value straight to the same callback.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable {
                onHideInactiveAds(!hideInactiveAds)
            }) {
                ZalrezoCheckbox(checked = hideInactiveAds,
                    modifier = Modifier.clip(ZalrezoTheme.shapes.small.shape),
                    onCheckedChange = onHideInactiveAds)

                KufarBackgroundSpacer(width = 8.dp)

                ZalrezoText(
                    text = stringResource(R.string.fa_hide_inactive_ads),
                    modifier = Modifier.clip(ZalrezoTheme.shapes.rectangle.shape),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.body.emphasized()
                )
            }

            // The weighted spacer takes the leftover width, which pushes the sorting icon to the
            // end of the row.
            KufarSpacer(
                modifier = Modifier.weight(1f)
            )

            ZalrezoImage(
                zalrezoIcon = BasicIcons.Sorting,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onSortingClick() },
                tint = ZalrezoTheme.colors.icon.neutral.secondary,
            )
        }
    }
}

/**
 * Draws one category tab as a clickable card whose background, text and border colors depend only
 * on the selected flag.
 */
@Composable
fun FavoriteAdvertsPageTabView(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val color = when (selected) {
        true -> ZalrezoTheme.colors.background.accent.green.base
        false -> ZalrezoTheme.colors.background.neutral.secondary
    }
    val textColor = when (selected) {
        true -> ZalrezoTheme.colors.text.inverse.primary
        false -> ZalrezoTheme.colors.text.neutral.primary
    }

    // Selected tabs get a transparent border, so only unselected tabs show the neutral outline.
    val strokeColor = when (selected) {
        true -> Color.Transparent
        false -> ZalrezoTheme.colors.border.neutral.base
    }

    ZalrezoCard(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        backgroundColor = color,
        borderColor = strokeColor,
        shape = ZalrezoTheme.shapes.medium,
        enabled = true,
        onClick = onClick
    ) {
        ZalrezoText(
            text = text,
            color = textColor,
            style = ZalrezoTheme.typography.body.regular()
        )
    }
}
