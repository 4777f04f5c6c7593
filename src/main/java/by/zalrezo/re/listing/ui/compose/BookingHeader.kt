/*
 * Draws the booking listing header. The top row has a wide card showing the filter title and
 * description, which calls onBaseFiltersClick. Beside it sits a square filters card, which calls
 * onFilterClick and can carry a red indicator. When chips exist, a sideways-scrolling chip row
 * follows. Every value shown comes from the content argument; only the chip row's scroll position
 * is remembered here.
 */
package by.zalrezo.re.listing.ui.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import card.AppCard as ZalrezoCard
import card.AppCardBox as ZalrezoCardBox
import app.chips.ZalrezoChipIcon
import app.chips.base.ZalrezoChip
import app.icons.basic.ChevronThinDown
import icons.ZalrezoIcon
import icons.BasicIcons
import app.icons.basic.Filters
import icons.IconHolderB
import app.stories.BookingFilterContent as BookingFilterContent2
import app.theme.tokens.ZalrezoTheme
import app.theme2.LightStyle
import app.ui.indicator.ZalrezoIndicator
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorSizeToken
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import ui.typography.medium

/**
 * The header keeps no selection state of its own, so a chip changes look only after the caller
 * passes new content with updated chips.
 */
@Composable
fun BookingHeader(
    content: BookingFilterContent2,
    onBaseFiltersClick: () -> Unit,
    onFilterClick: () -> Unit,
    onChipsClick: (String, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes this card fill whatever width is left after the fixed 48dp filter
            // box and this card's 8dp end padding.
            ZalrezoCard(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                shape = ZalrezoTheme.shapes.zeroTopCorners(),
                backgroundColor = ZalrezoTheme.colors.background.neutral.secondary,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                enabled = true,
                onClick = onBaseFiltersClick,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both text lines are capped at one line with ellipsis, so the card keeps a
                    // two-line height however long the title or description is.
                    ZalrezoTextNew(
                        text = content.title,
                        style = ZalrezoTheme.typography.subtitle.medium(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    ZalrezoTextNew(
                        text = content.description,
                        color = ZalrezoTheme.colors.text.neutral.secondary,
                        style = ZalrezoTheme.typography.caption,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // A fixed 48dp square; TopEnd alignment puts the indicator in the top-right corner
            // inside the 4dp padding, while the icon overrides alignment to sit centred.
            ZalrezoCardBox(
                modifier = Modifier.size(size = 48.dp),
                shape = ZalrezoTheme.shapes.zeroTopCorners(),
                backgroundColor = ZalrezoTheme.colors.background.neutral.secondary,
                contentPadding = PaddingValues(all = 4.dp),
                contentAlignment = Alignment.TopEnd,
                enabled = true,
                onClick = onFilterClick,
            ) {
                // The indicator is emitted before the icon, so where the two overlap the icon is
                // drawn on top.
                if (content.showFiltersIndicator) {
                    ZalrezoIndicator(
                        sizeToken = ZalrezoIndicatorSizeToken.MEDIUM,
                        colorSchemeToken = ZalrezoIndicatorColorSchemeToken.RED,
                    )
                }
                ZalrezoImageNew(
                    imageVector = IconHolderB.Filters,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                )
            }
        }
        // With no chips the whole second row, including its 8dp top and bottom padding, is left
        // out instead of leaving an empty gap.
        if (content.chips.isNotEmpty()) {
            // Under horizontalScroll the FlowRow gets unbounded width, so chips stay on one line
            // and scroll sideways rather than wrapping.
            FlowRow(
                modifier = Modifier
                    .horizontalScroll(
                        state = rememberScrollState(),
                    )
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A tap reports the chip id with true and the close action reports it with false,
                // so the caller tells them apart only by that flag.
                content.chips.forEach { bookingChipContentModel ->
                    ZalrezoChip(
                        text = bookingChipContentModel.title,
                        viewType = ZalrezoChipsViewType.DEFAULT_OUTLINED,
                        selected = bookingChipContentModel.isSelected,
                        counter = bookingChipContentModel.counter,
                        // The chevron is shown only for chips without a counter
                        rightIcon = when {
                            // Example: counter null, unselected, showRightIconUnselected true
                            // gives a chevron; counter 3 gives none even when selected.
                            bookingChipContentModel.counter == null &&
                                (bookingChipContentModel.isSelected ||
                                    bookingChipContentModel.showRightIconUnselected)
                            ->
                                ZalrezoChipIcon(ZalrezoIcon(BasicIcons.ChevronThinDown), LightStyle)
                            else -> null
                        },
                        closeable = bookingChipContentModel.closed,
                        onClick = { onChipsClick(bookingChipContentModel.id, true) },
                        onClose = { onChipsClick(bookingChipContentModel.id, false) },
                        colorsScheme = ZalrezoChipsColorsScheme.BLACK,
                    )
                }
            }
        }
    }
}
