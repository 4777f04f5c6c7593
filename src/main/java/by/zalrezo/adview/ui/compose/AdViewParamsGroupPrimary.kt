/*
 * Renders a primary group of ad parameters as a full-width divider followed by a row of
 * value-over-title pairs that wraps to new lines when the width runs out. Each entry of
 * params.items becomes one padded column, in list order. An empty items list still draws the
 * divider, followed by an empty row.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import ui.typography.emphasized
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun AdViewParamsGroupPrimary(params: AdViewItem.GroupParams) {
    KufarMaxWidthDivider()
    // The visible gap between neighbouring entries adds the 12dp spacing to each column's own 16dp
    // horizontal padding, giving 16 + 12 + 16 = 44dp between texts.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        params.items.forEach { paramsItem ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // The value comes first and is emphasized in the primary text colour, so it reads
                // as the headline, with the title below it in secondary colour and regular body
                // type.
                zalrezoText(
                    text = paramsItem.value,
                    color = KufarTheme.colors.text.neutral.primary,
                    style = KufarTheme.typography.subtitle.emphasized(),
                )
                zalrezoText(
                    text = paramsItem.title,
                    color = KufarTheme.colors.text.neutral.secondary,
                    style = KufarTheme.typography.body.regular(),
                )
            }
        }
    }
}
