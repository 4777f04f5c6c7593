/*
 * Lays out one group of ad parameters. If the group has a label, a title is drawn first with a
 * divider under it. Then a 16dp gap, one AdViewParamItem per entry, and a closing 8dp gap follow.
 * Each entry is turned into an AvParameter before it is drawn.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import adview.model.AvParameter

@Composable
internal fun AdViewParamsGroup(
    params: AdViewItem.GroupParams,
    onWebLinkClick: (link: String) -> Unit,
) {
    Column(Modifier) {
        // The label is copied to a local val so that the null check smart-casts it to String for
        // the text below.
        val groupLabel = params.groupLabel
        if (groupLabel != null) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp,
                    bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.Center,
            ) {
                ZalrezoTextNew(
                    text = groupLabel,
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    style = ZalrezoTheme.typography.title,
                )
            }
            ZalrezoMaxWidthDivider()
        }
        // This gap is drawn whether or not there is a label, so the first row is always set apart
        // from what comes before it.
        ZalrezoBackgroundSpacer(height = 16.dp)
        params.items.forEach {
            // Entry key becomes the parameter id and entry title becomes the displayed label.
            // Because currency is always null here, "square_meter" values appear without a
            // currency symbol.
            AdViewParamItem(
                param = AvParameter(
                    id = it.key,
                    key = it.title,
                    value = it.value,
                ),
                currency = null,
                onUrlClick = onWebLinkClick
            )
        }
        ZalrezoBackgroundSpacer(height = 8.dp)
    }
}
