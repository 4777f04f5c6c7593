/*
 * Shows one selectable tab for each entry of ListingItem.RecommendationTabs.Type, in declaration
 * order, and highlights the tab whose index is held in a saveable MutableIntState. That state
 * starts at the ordinal of selectedTab. A click first moves the local index and then reports the
 * tab's type to onTabClick. The private helpers only read or write that int state.
 */
package by.zalrezo.re.listing.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize
import by.zalrezo.re.listing.ui.data.ListingItem

import app.ui.tab.ZalrezoTab as SelectableTab
import tabs.SelectableTabRow

@Composable
fun RecommendationTabs(
    selectedTab: ListingItem.RecommendationTabs.Type,
    onTabClick: (ListingItem.RecommendationTabs.Type) -> Unit
) {
    // Index of the highlighted tab, kept across configuration changes.
    val tabIndex = rememberSaveable { createTabIndexState(selectedTab) }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SelectableTabRow(selectedIndex = readSelectedIndex(tabIndex)) {
            // The index i equals tabType.ordinal because entries keep declaration order. This
            // matches the ordinal seed from createTabIndexState, so the third entry has i = 2 and
            // is highlighted when the state holds 2.
            ListingItem.RecommendationTabs.Type.entries.forEachIndexed { i, tabType ->
                SelectableTab(
                    text = stringResource(tabType.tabNameStringRes),
                    size = ZalrezoTabSize.M,
                    selected = i == readSelectedIndex(tabIndex),
                    onClick = {
                        updateSelectedIndex(tabIndex, i)
                        onTabClick(tabType)
                    }
                )
            }
        }
    }
}

private fun createTabIndexState(type: ListingItem.RecommendationTabs.Type): MutableIntState =
    mutableIntStateOf(type.ordinal)

private fun getSelectedIndex(tabIndex: MutableIntState): Int = tabIndex.intValue

private fun setSelectedIndex(tabIndex: MutableIntState, value: Int) {
    tabIndex.intValue = value
}

private fun readSelectedIndex(tabIndex: MutableIntState) = getSelectedIndex(tabIndex)

private fun updateSelectedIndex(tabIndex: MutableIntState, value: Int) =
    setSelectedIndex(tabIndex, value)
