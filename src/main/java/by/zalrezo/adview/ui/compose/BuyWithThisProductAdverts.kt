/*
 * Renders a "buy with this product" block: a titled section with a scrollable chip row and a
 * horizontal list of advert cards for the selected chip. Chip models and the visible adverts are
 * both derived from the passed item, so the selection lives with the caller. A chip tap is
 * forwarded through onChipClick, and the block redraws once new data arrives with a different
 * selectedChip. Two effects report the view once and reset the scroll position when the chip
 * changes.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chips.ChipsItemImpl
import app.chips.base.ZalrezoHorizontalChipsGroup
import app.device.LocaleSource
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.DividerStyle
import app.theme2.SecondaryRole
import app.theme2.themeColor
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.compose.designsystem.widgets.chips.ChipsLayoutType
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ChipsToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.core.android.ktx.localizeString
import ui.typography.toKufarTextStyle

@Composable
fun BuyWithThisProductAdverts(
    appLocale: LocaleSource,
    adverts: AdViewItem.BuyWithThisProductAdverts,
    onChipClick: (String, List<String>) -> Unit,
    onAdvertClick: (AnalyticsAdvert) -> Unit,
    onFavoriteClick: (AnalyticsAdvert) -> Unit,
    onBuyWithThisProductBlockViewed: () -> Unit,
) {
    // Both lists are rebuilt only when adverts changes; between such changes, recompositions reuse
    // the same chip models and advert list.
    val (chips, items) = remember(adverts) {
        val chips = adverts.chips
            .map {
                // Each source chip becomes a design-system chip that is marked selected exactly
                // when its id equals selectedChip; a label with no localization for appLocale
                // falls back to "N/A".
                ChipsItemImpl(
                    id = it.id,
                    chipsToken = ChipsToken.DEFAULT,
                    isEnabled = true,
                    isSelect = it.id == adverts.selectedChip,
                    isOutline = false,
                    label = it.labels.localizeString(appLocale) ?: "N/A",
                    iconId = null,
                    chipsColorsScheme = ZalrezoChipsColorsScheme.BLACK
                )
            }

        // Only the selected chip's adverts are shown; a null map or a missing key yields an empty
        // row rather than an error.
        val items = adverts.advertsByChip?.get(adverts.selectedChip) ?: emptyList()

        chips to items
    }

    val listState = rememberLazyListState()

    // Keyed on Unit, this runs once when the block enters composition, so the view callback fires
    // once per appearance rather than on every recomposition.
    LaunchedEffect(Unit) {
        onBuyWithThisProductBlockViewed()
    }

    // scroll to the first position if another chip is clicked
    LaunchedEffect(adverts.selectedChip) {
        // This also runs on first composition, when item 0 is already the starting position.
        listState.animateScrollToItem(0)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        HorizontalDivider(
            thickness = 8.dp,
            color = SecondaryRole.themeColor()
        )
        // A missing title is drawn as empty text, so the layout keeps its spacing.
        ZalrezoTextNew(
            text = adverts.title ?: "",
            style = KufarTheme.typography.title.toKufarTextStyle(),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 0.dp)
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = DividerStyle.themeColor(),
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp)
        )
        // Selection is not stored here: onSelectionChanged maps the first chip of the new
        // selection back to its source chip by id and passes that chip's id and item ids to
        // onChipClick, and the highlight moves only when the caller supplies adverts with a new
        // selectedChip.
        ZalrezoHorizontalChipsGroup(
            modifier = Modifier,
            items = chips,
            layoutType = ChipsLayoutType.Scrollable,
            selectedItems = chips.filter { it.isSelect },
            onSelectionChanged = {
                val chip = adverts.chips.firstOrNull { chip -> chip.id == it.first().id }

                if (chip != null) {
                    onChipClick(chip.id, chip.itemsIds)
                }
            },
            contentPadding = PaddingValues(horizontal = 16.dp),
        )

        val productAdvertsTopPadding = 16.dp
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            modifier = Modifier.padding(vertical = productAdvertsTopPadding, horizontal = 0.dp),
        ) {
            // Each card takes 48% of the row's width, so about two cards fit side by side with the
            // 6dp gap; the index is not used.
            itemsIndexed(items) { _, advert ->
                AdItemVertical(
                    item = advert,
                    modifier = Modifier.fillParentMaxWidth(0.48f),
                    onItemClick = onAdvertClick,
                    onFavoriteClick = onFavoriteClick
                )
            }
        }

        HorizontalDivider(
            thickness = 8.dp,
            color = SecondaryRole.themeColor()
        )
    }
}
