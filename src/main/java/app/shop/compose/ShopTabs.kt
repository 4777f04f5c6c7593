/*
 * Renders the shop's tabs as a scrollable row inside the app theme, taking the list from
 * ShopTab.buildTabs so that the row matches the flags passed in. Every tab is drawn as a size S
 * scrollable counter tab with its title resource, and only Reviews adds counter text. Clicks come
 * back through onTabClick and go to onTabSelected as the ShopTab itself. selectedIndex comes from
 * the caller as a position in the built list.
 */
package app.shop.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.tokens.ZalrezoTheme
import app.ui.tab.ScrollableModifiedTabRow
import app.ui.tab.ZalrezoTabWithPrimaryCounter as zalrezoTabWithPrimaryCounter
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize

@Suppress("LONG_PARAMETER_LIST")
@Composable
fun ShopTabs(
    selectedIndex: Int,
    onTabSelected: (ShopTab) -> Unit,
    showReviewsTab: Boolean,
    isCompany: Boolean,
    reviewsCount: Int? = null,
    isFromTravelingAdView: Boolean = false,
) {
    ZalrezoTheme {
        // The list is rebuilt from the flags on each recomposition, and selectedIndex must point
        // into it. When Reviews is hidden, About moves from index 2 to index 1.
        val tabs = ShopTab.buildTabs(
            showReviewsTab,
            isCompany,
            isFromTravelingAdView
        )
        // Only the Reviews tab gets a counter; with no reviewsCount it gets an empty counter text.
        // The row scrolls, so each tab is as wide as its title (a weighted title would get no width).
        ScrollableModifiedTabRow(
            tabItems = tabs,
            selectedTab = selectedIndex,
            tabs = { _, tabItem, selected, onClick ->
                when (tabItem) {
                    is ShopTab.Listing -> zalrezoTabWithPrimaryCounter(
                        text = stringResource(tabItem.titleRes),
                        scrollable = true,
                        size = ZalrezoTabSize.S,
                        selected = selected,
                        onClick = onClick
                    )
                    is ShopTab.Reviews -> zalrezoTabWithPrimaryCounter(
                        text = stringResource(tabItem.titleRes),
                        scrollable = true,
                        size = ZalrezoTabSize.S,
                        selected = selected,
                        onClick = onClick,
                        counterText = reviewsCount?.toString().orEmpty()
                    )
                    else -> zalrezoTabWithPrimaryCounter(
                        text = stringResource(tabItem.titleRes),
                        scrollable = true,
                        size = ZalrezoTabSize.S,
                        selected = selected,
                        onClick = onClick
                    )
                }
            },
            onTabClick = {
                if (it !is ShopTab) {
                    // The row reports clicked items as its general tab type. Anything that is not
                    // a ShopTab is dropped here rather than passed on.
                    return@ScrollableModifiedTabRow
                }

                onTabSelected(it)
            }
        )
    }
}
