/*
 * Holds two composable lambdas for a tab row preview: one draws ZalrezoMaxWidthDivider, the other
 * a Row holding a Material3 TabRow built from SimpleTab items. The selected index lives in
 * saveable state. A tab's click writes its own index there, and on recomposition the TabRow and
 * each tab's selected flag read it back.
 */
package app.ui.tab

import compose.widgets.dividers.ZalrezoMaxWidthDivider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize

internal object RawTabRowSingletons {
    val rawTabRowSpacerPreview: @Composable () -> Unit = {
        ZalrezoMaxWidthDivider()
    }

    val rawTabRowPreview: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val tabs = SimpleTab.allTabs
            // Starts at 0, which is Cancel. rememberSaveable keeps the value across configuration
            // changes, so after tapping Understand the stored 2 survives a rotation.
            var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
            // Each tab shows its own index as counter text, "0" to "2". A tab is selected only
            // when its index equals selectedIndex.
            TabRow(
                selectedTabIndex = selectedIndex,
                tabs = {
                    tabs.forEachIndexed { index, tab ->
                        ZalrezoTabWithSecondaryCounter(
                            text = stringResource(tab.titleRes),
                            size = ZalrezoTabSize.S,
                            selected = index == selectedIndex,
                            onClick = { selectedIndex = index },
                            counterText = index.toString()
                        )
                    }
                }
            )
        }
    }
}
