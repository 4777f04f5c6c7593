/*
 * Renders a list of TabItem values as either a fixed-width tab row or a horizontally scrollable
 * one, themed with AppTheme colors and a 2dp indicator under the selected tab. Both hand the
 * drawing of each tab to the caller's tabs lambda, passing the index, the item, a selected flag
 * and a click callback. That callback updates the selection and then reports the clicked item
 * through onTabClick. The fixed row keeps its selection only in its own saved state, while the
 * scrollable row can follow an index supplied by the caller.
 */
package app.ui.tab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import compose.widgets.dividers.ZalrezoMaxWidthDivider as MaxWidthDivider
import tg.TabItem

@Composable
fun ModifiedTabRow(
    tabItems: List<TabItem>,
    selectedTab: TabItem = tabItems.first(),
    modifier: Modifier = Modifier,
    tabs: @Composable (Int, TabItem, selected: Boolean, () -> Unit) -> Unit,
    onTabClick: ((TabItem) -> Unit)? = null
) {
    // The state is saved across recreation and seeded only once, so a later change to selectedTab
    // does not move the selection.
    var selectedIndex by rememberSaveable { mutableIntStateOf(tabItems.indexOf(selectedTab)) }

    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.padding(horizontal = 16.dp),
        containerColor = AppTheme.colors.background.primary,
        contentColor = AppTheme.colors.text.neutral.primary,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                height = 2.dp,
                color = AppTheme.colors.background.control.selected
            )
        },
        divider = TabRowComposables.tabIndicator,
        tabs = {
            tabItems.forEachIndexed { index, tabItem ->
                val selected = index == selectedIndex
                // The trailing lambda is the click handler the caller must wire to its tab's click
                // action.
                tabs(
                    index,
                    tabItem,
                    selected
                ) {
                    // The index is updated before notifying, so onTabClick receives the item at
                    // the newly selected position.
                    selectedIndex = index
                    onTabClick?.invoke(tabItems[selectedIndex])
                }
            }
        }
    )
}

@Composable
fun ScrollableModifiedTabRow(
    modifier: Modifier = Modifier,
    tabItems: List<TabItem>,
    selectedTab: Int? = null,
    scrollIndex: Int = 0,
    tabs: @Composable (Int, TabItem, Boolean, () -> Unit) -> Unit,
    onTabClick: ((TabItem) -> Unit)? = null
) {
    // scrollIndex only seeds this state on first composition; later values passed in are ignored.
    var scrollTabIndex by rememberSaveable { mutableIntStateOf(scrollIndex) }
    // An externally selected tab wins only while it is a valid index; otherwise the local state is used.
    val selectedIndex = selectedTab?.takeIf { it in 0..tabItems.lastIndex } ?: scrollTabIndex
    Column {
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier,
            containerColor = AppTheme.colors.background.primary,
            contentColor = AppTheme.colors.text.neutral.primary,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    height = 2.dp,
                    color = AppTheme.colors.background.control.selected
                )
            },
            divider = TabRowComposables.emptyContent,
            tabs = {
                tabItems.forEachIndexed { index, tabItem ->
                    val selected = index == selectedIndex
                    tabs(
                        index,
                        tabItem,
                        selected
                    ) {
                        // When the caller supplies selectedTab, local state is left alone, so the
                        // indicator moves only once the caller passes the new index back. For
                        // example, with selectedTab = 2, clicking tab 4 reports tabItems[4] but
                        // the indicator stays on 2.
                        if (selectedTab == null) scrollTabIndex = index
                        onTabClick?.invoke(tabItems[index])
                    }
                }
            }
        )

        // The divider sits below the tab row in the same Column and reuses the caller's modifier
        // plus 16dp horizontal padding.
        MaxWidthDivider(
            modifier = modifier.padding(horizontal = 16.dp)
        )
    }
}
