/*
 * Renders a titled fashion section: a localized heading, a tab selector and a horizontally
 * scrolling grid of cards stacked two per column, with a dot indicator beneath. FashionBlock holds
 * no state of its own; the selected tab comes from the caller, and tab and card clicks go straight
 * back out through the callbacks. FashionGrid measures its visible row to work out how many dots
 * to show. It passes the live scroll offset and maximum to ScrollIndicator, so the highlighted dot
 * follows scrolling. The scroll position returns to the start whenever a different card list
 * arrives.
 */
package by.zalrezo.re.listing.ui.compose.fashion

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import by.zalrezo.re.listing.backend.entity.FashionCard
import by.zalrezo.re.listing.backend.entity.FashionTab
import app.device.LocaleSource
import app.theme.tokens.ZalrezoTheme as AppTheme
import app.theme2.PrimaryStyle
import app.theme2.RatingStarIconStyle
import app.theme2.themeColor
import compose.widgets.dividers.ZalrezoHeightSpacer as HeightSpacer
import kotlin.math.ceil
import kotlin.ranges.coerceIn

@Composable
fun FashionBlock(
    appLocale: LocaleSource,
    data: FashionBlockResponse,
    selectedTab: FashionTab,
    onTabClick: (FashionTab) -> Unit,
    onFashionCardClick: (FashionCard) -> Unit
) {
    Column(
        modifier = Modifier.wrapContentHeight()
    ) {
        // When the title has no localized value for the locale, the heading shows "N/A".
        AppText(
            text = data.mainTitle.localizeString(appLocale) ?: "N/A",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            color = PrimaryStyle.themeColor(),
            style = AppTheme.typography.heading
        )
        ZalrezoSelectTabs(
            data.tabs,
            selectedTab,
            appLocale,
            { onTabClick(it) },
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        Spacer(Modifier.height(16.dp))
        FashionGrid(
            Modifier.wrapContentHeight(),
            data.cards,
            appLocale,
            onFashionCardClick
        )
    }
}

@Composable
fun FashionGrid(
    modifier: Modifier = Modifier,
    cards: List<FashionCard>,
    appLocale: LocaleSource,
    onCardClick: (FashionCard) -> Unit
) {
    val scrollState = rememberScrollState()
    // Visible width of the scrolling row in pixels; it stays zero until the first layout, so the
    // first composition always counts one page.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // Keyed on cards, so a card list that is not equal to the previous one restarts this effect
    // and jumps back to offset 0 instead of opening part-way along.
    LaunchedEffect(cards) {
        scrollState.scrollTo(0)
    }

    // Both spacing values are plain Floats in dp, so they can be doubled before being turned into
    // Dp.
    val horizontalPadding = 16f
    val gap = 8f

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        val density = LocalDensity.current
        // Three cards fit across the visible width
        val cellWidth = (maxWidth - (horizontalPadding * 2).dp - (gap * 2).dp) / 3
        // Example: a 104dp cell gives an image about 98dp tall.
        val imageHeight = cellWidth * 0.9423077f

        // Number of indicator dots: total content width of the two-row columns over the visible width
        val totalPages = containerSize.width.takeIf { it > 0 }?.let { _ ->
            val itemWidthPx = with(density) { cellWidth.toPx() }
            val gapPx = with(density) { gap.dp.toPx() }
            // Odd counts round up because the last column holds a single card.
            val columns = ceil(cards.size / 2.0).toInt()
            val totalWidthPx = columns * itemWidthPx + (columns - 1) * gapPx
            ceil(totalWidthPx / containerSize.width).toInt()
        } ?: 1

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { containerSize = it }
                    .horizontalScroll(scrollState)
            ) {
                Box(
                    modifier = Modifier.padding(horizontal = horizontalPadding.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(gap.dp)
                    ) {
                        // chunked(2) pairs cards top and bottom in list order; an empty list draws
                        // no columns at all.
                        cards.chunked(2).forEach { chunk ->
                            Column(
                                verticalArrangement = Arrangement.spacedBy(gap.dp)
                            ) {
                                FashionItemCard(chunk[0], cellWidth, imageHeight, appLocale, onCardClick)
                                if (chunk.size > 1) {
                                    FashionItemCard(chunk[1], cellWidth, imageHeight, appLocale, onCardClick)
                                } else {
                                    // A lone last card gets a spacer of imageHeight in place of
                                    // the missing lower card.
                                    Spacer(modifier = Modifier.height(imageHeight))
                                }
                            }
                        }
                    }
                }
            }
            // The dots appear only when the content is wider than one viewport; in both branches a
            // gap follows the grid, and bottom padding is added only with the dots.
            if (totalPages > 1) {
                HeightSpacer(gap.dp)
                ScrollIndicator(
                    totalPages = totalPages,
                    scrollValue = scrollState.value,
                    maxScroll = scrollState.maxValue,
                    modifier = Modifier.padding(bottom = gap.dp)
                )
            } else {
                HeightSpacer(gap.dp)
            }
        }
    }
}

@Composable
fun ScrollIndicator(
    totalPages: Int,
    scrollValue: Int,
    maxScroll: Int,
    modifier: Modifier = Modifier
) {
    // Maps the scroll fraction onto dot indices and truncates. Example: 3 pages, offset 150 of 300
    // gives 0.5 × 2 = 1; offset 299 still gives 1, so only the very end lights the last dot. With
    // nothing to scroll, the first dot stays active and the division is skipped.
    val activeIndex = if (maxScroll > 0) {
        val progress = scrollValue.toFloat() / maxScroll
        (progress * (totalPages - 1)).toInt().coerceIn(0, totalPages - 1)
    } else {
        0
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Each dot animates its colour when it gains or loses the active index, rather than
        // switching instantly.
        repeat(totalPages) { index ->
            val dotColor by animateColorAsState(
                targetValue = if (index == activeIndex) {
                    PrimaryStyle.themeColor()
                } else {
                    RatingStarIconStyle.themeColor()
                },
                label = "dot-color"
            )
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(dotColor)
            )
        }
    }
}
