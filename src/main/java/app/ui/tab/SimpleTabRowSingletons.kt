/*
 * Provides two composable lambdas: one draws ZalrezoMaxWidthDivider, the other places
 * ZalrezoSimpleTabRow and ZalrezoSimpleScrollableTabRow side by side. The two rows sit in a Row,
 * 16 dp apart and vertically centred.
 */
package app.ui.tab

import compose.widgets.dividers.ZalrezoMaxWidthDivider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SimpleTabRowSingletons {
    val simpleTabRowSpacerPreview: @Composable () -> Unit = {
        ZalrezoMaxWidthDivider()
    }

    val simpleTabRowPreview: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both rows get the same ZalrezoTab2 list, so they render identical titles and can be
            // compared side by side.
            ZalrezoSimpleTabRow(
                tabItems = ZalrezoTab2.allTabs
            )
            // No selected index or click handler is passed here; each row receives only tabItems.
            ZalrezoSimpleScrollableTabRow(
                tabItems = ZalrezoTab2.allTabs
            )
        }
    }
}
