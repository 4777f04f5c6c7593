/*
 * Lays out the labels of one AdViewItem.Labels as a single full-width column, resolving each
 * label's title and optional description from string resources at composition time.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew

/**
 * The seller's pro advantages (delivery, installment, VIN, guarantee): each label's title, and
 * below it its description when the label has one, in the order of the item's list.
 */
@Composable
internal fun proAdvantagesLabels(item: AdViewItem.Labels) {
    // The 12dp spacing separates whole label blocks, while a title and its description sit
    // directly together inside the inner column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // An empty label list still draws the column with its 8dp vertical padding but no content.
        item.labels.forEach { label ->
            Column {
                ZalrezoTextNew(
                    text = stringResource(label.title),
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = ZalrezoTheme.typography.body
                )
                // A null description adds nothing, so that block is only the title.
                label.description?.let {
                    ZalrezoTextNew(
                        text = stringResource(it),
                        color = ZalrezoTheme.colors.text.neutral.secondary,
                        style = ZalrezoTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
