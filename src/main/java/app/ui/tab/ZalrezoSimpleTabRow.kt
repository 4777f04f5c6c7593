/*
 * Draws a horizontal row of tabs from a list of TabItem in two forms: a scrollable row and a
 * fixed-width row. Each form keeps its selected index in a saveable MutableIntState, and small
 * private helpers create, read and write it. A non-null selectedTab takes over from that state, so
 * the caller then owns the selection. A click always reports the clicked item through onTabClick,
 * and it only updates the internal state when no selectedTab is given.
 */
package app.ui.tab

import compose.widgets.dividers.ZalrezoMaxWidthDivider
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize
import app.theme.tokens.ZalrezoTheme
import tg.TabItem

/**
 * With the default initialTab, tabItems must not be empty, because first() throws on an empty
 * list.
 */
@Composable
fun ZalrezoSimpleScrollableTabRow(
    tabItems: List<TabItem>,
    initialTab: TabItem = tabItems.first(),
    selectedTab: TabItem? = null,
    size: ZalrezoTabSize = ZalrezoTabSize.S,
    modifier: Modifier = Modifier,
    onTabClick: ((TabItem) -> Unit)? = null
) {
    // The remembered block runs only once, so a later change to initialTab does not move the
    // selection. For example, with tabs [A, B, C] and initialTab B, the state starts at 1.
    val selectedTabIndex: MutableIntState = rememberSaveable { createScrollableSelectedState(tabItems, initialTab) }
    // An explicitly selected tab overrides the remembered selection
    val currentIndex = selectedTab?.let { tabItems.indexOf(it) } ?: readScrollableSelectedIndex(selectedTabIndex)
    val defaultHorizontalPaddings = 16.dp
    val backgroundColor = ZalrezoTheme.colors.background.surface.primary
    val contentColor = ZalrezoTheme.colors.text.neutral.primary

    ScrollableTabRow(
        selectedTabIndex = currentIndex,
        modifier = modifier,
        containerColor = backgroundColor,
        contentColor = contentColor,
        edgePadding = defaultHorizontalPaddings,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) {
                    // The indicator slides to the measured position of currentIndex, so it follows
                    // both the controlled and the remembered selection.
                    Modifier.tabIndicatorOffset(
                        tabPositions[currentIndex]
                    )
                },
                height = 2.dp,
                color = ZalrezoTheme.colors.text.accent.green.base
            )
        },
        divider = {
            ZalrezoMaxWidthDivider(
                modifier = modifier.padding(horizontal = defaultHorizontalPaddings)
            )
        },
        tabs = {
            tabItems.forEachIndexed { index, tab ->
                val title = stringResource(tab.titleRes)
                val isSelected = index == currentIndex
                // When selectedTab is given, a click does not change the row by itself. The caller
                // has to pass a new selectedTab from onTabClick. Otherwise, clicking C in [A, B,
                // C] writes 2, and the next recomposition marks C as selected.
                val onSelected: () -> Unit = {
                    if (selectedTab == null) {
                        writeScrollableSelectedIndex(selectedTabIndex, index)
                    }
                    onTabClick?.invoke(tabItems[index])
                }
                ZalrezoTab(
                    text = title,
                    testTag = tab.testTag,
                    scrollable = true,
                    size = size,
                    selected = isSelected,
                    onClick = onSelected
                )
            }
        }
    )
}

/**
 * Creates the state from the position of initialTab in tabItems, using equality as indexOf defines
 * it.
 */
private fun createScrollableSelectedState(tabItems: List<TabItem>, initialTab: TabItem): MutableIntState {
    return mutableIntStateOf(tabItems.indexOf(initialTab))
}

private fun readScrollableSelectedIndex(selectedState: MutableIntState): Int {
    return selectedState.intValue
}

private fun writeScrollableSelectedIndex(selectedState: MutableIntState, index: Int) {
    selectedState.intValue = index
}

/**
 * Follows the same selection rules as the scrollable version. It uses a fixed TabRow that shares
 * the width among all tabs, with no divider and no edge padding.
 */
@Composable
fun ZalrezoSimpleTabRow(
    tabItems: List<TabItem>, initialTab: TabItem = tabItems.first(), selectedTab: TabItem? = null,
    size: ZalrezoTabSize = ZalrezoTabSize.S, modifier: Modifier = Modifier,
    onTabClick: ((TabItem) -> Unit)? = null
) {
    // This state is kept across recomposition and through saved instance state. It is ignored
    // while selectedTab is non-null.
    val selectedTabIndex: MutableIntState = rememberSaveable {
        createSimpleSelectedState(
            tabItems,
            initialTab,
        )
    }
    // An explicitly selected tab overrides the remembered selection
    val currentIndex = if (selectedTab != null) tabItems.indexOf(selectedTab)
    else readSimpleSelectedIndex(selectedTabIndex)

    // The 16 dp horizontal padding goes on the row itself here, while the scrollable version uses
    // edgePadding instead.
    TabRow(
        selectedTabIndex = currentIndex, modifier = modifier.padding(horizontal = 16.dp),
        containerColor = ZalrezoTheme.colors.background.surface.primary,
        contentColor = ZalrezoTheme.colors.text.neutral.primary,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) {
                    Modifier.tabIndicatorOffset(
                        tabPositions[currentIndex]
                    )
                },
                height = 2.dp,
                color = ZalrezoTheme.colors.text.accent.green.base
            )
        },
        divider = {},
        tabs = {
            tabItems.forEachIndexed { index, tab ->
                val title = stringResource(tab.titleRes)
                val isSelected = index == currentIndex
                // The write is skipped in controlled mode, so the internal state keeps its last
                // value. It is used again if selectedTab later becomes null.
                val onSelected: () -> Unit = {
                    if (selectedTab == null)
                        writeSimpleSelectedIndex(selectedTabIndex, index)
                    onTabClick?.invoke(tabItems[index])
                }

                ZalrezoTab(
                    text = title,
                    testTag = tab.testTag,
                    size = size,
                    selected = isSelected,
                    onClick = onSelected
                )
            }
        },
    )
}

/**
 * Gives the same starting index as the scrollable version, for example 0 for the default first
 * tab.
 */
private fun createSimpleSelectedState(tabItems: List<TabItem>, initialTab: TabItem): MutableIntState {
    return mutableIntStateOf(tabItems.indexOf(initialTab))
}

private fun readSimpleSelectedIndex(selectedState: MutableIntState): Int {
    return selectedState.intValue
}

private fun writeSimpleSelectedIndex(selectedState: MutableIntState, index: Int) {
    selectedState.intValue = index
}
