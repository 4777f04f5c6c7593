package app.ui.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import androidx.compose.ui.res.stringResource
import tg.TabItem

/**
 * Composable lambdas for rendering [ModifiedTabRow] and [ScrollableModifiedTabRow] layouts.
 *
 * This object provides pre-configured composable lambdas that can be used to display tabs
 * with different styles. It includes components for both fixed and scrollable tab rows.
 *
 * The primary lambdas are:
 * - [tabIndicator]: A composable showing a max-width divider.
 * - [tabRowContent]: The main composable that displays both a fixed [ModifiedTabRow] and a
 *   [ScrollableModifiedTabRow] side-by-side, demonstrating different tab styles.
 * - [emptyContent]: An empty composable.
 */
object TabRowComposables {
    /**
     * Used as the tab indicator, a full-width divider under the row.
     */
    val tabIndicator: @Composable () -> Unit = { ZalrezoMaxWidthDivider() }
    val emptyContent: @Composable () -> Unit = { }

    // Picks the tab variant by the tab's index
    val smallTabItem: @Composable (index: Int, tab: TabItem, isSelected: Boolean, onClick: () -> Unit) -> Unit =
        { index, tab, isSelected, onClick ->
            when(index){
                // The first tab always shows the new-badge variant, whatever the tab holds.
                0 -> ZalrezoTabWithNewBadge(
                    text = stringResource(tab.titleRes),
                    size = ZalrezoTabSize.S,
                    selected = isSelected,
                    onClick = onClick,
                )

                // The second tab is the only large one and shows a fixed counter of "32", not a
                // value taken from the tab.
                1 -> ZalrezoTabWithPrimaryCounter(
                    text = stringResource(tab.titleRes),
                    size = ZalrezoTabSize.L,
                    selected = isSelected,
                    onClick = onClick,
                    counterText = "32"
                )

                else -> {
                    // Every tab from index 2 on uses the plain badge variant.
                    ZalrezoTabWithBadge(
                        text = stringResource(tab.titleRes),
                        size = ZalrezoTabSize.S,
                        selected = isSelected,
                        onClick = onClick
                    )
                }
            }
        }

    /**
     * Same index-to-variant mapping as smallTabItem, with enabled passed explicitly as true.
     */
    val selectedSmallTabItem: @Composable (index: Int, tab: TabItem, isSelected: Boolean, onClick: () -> Unit) -> Unit =
        { index, tab, isSelected, onClick ->
            when(index){
                0 -> ZalrezoTabWithNewBadge(
                    text = stringResource(tab.titleRes),
                    size = ZalrezoTabSize.S,
                    selected = isSelected,
                    onClick = onClick,
                )

                1 -> ZalrezoTabWithPrimaryCounter(
                    text = stringResource(tab.titleRes),
                    size = ZalrezoTabSize.L,
                    selected = isSelected,
                    onClick = onClick,
                    counterText = "32"
                )

                else -> {
                    ZalrezoTabWithBadge(
                        text = stringResource(tab.titleRes),
                            size = ZalrezoTabSize.S,
                        selected = isSelected,
                        onClick = onClick,
                    )
                }
            }
        }

    /**
     * Displays a tab row with both a scrollable and a fixed version.
     *
     * This composable shows [ScrollableModifiedTabRow] and [ModifiedTabRow] with custom
     * tab content side-by-side.
     */
    val tabRowContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both rows take the same tab list, so the two variants show the same titles side by
            // side.
            ModifiedTabRow(
                tabItems = RawTab.allTabs,
                tabs = smallTabItem,
            )
            ScrollableModifiedTabRow(
                tabItems = RawTab.allTabs,
                tabs = selectedSmallTabItem,
            )
        }
    }
}
