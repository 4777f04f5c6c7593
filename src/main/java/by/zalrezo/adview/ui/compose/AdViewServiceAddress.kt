/*
 * Draws the location block of an ad view: a divider, a section title, a second divider and the
 * address text. When showOpenMap is true, a clickable "show on map" text follows. The only thing
 * that runs openMap is a tap on that text.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import by.zalrezo.resources.R
import ui.typography.ZalrezoColors

@Composable
internal fun AdViewServiceAddress(
    address: String,
    showOpenMap: Boolean,
    openMap: () -> Unit
) {
    Column {
        // The top divider uses an 8 dp top padding and the secondary background color. The divider
        // under the title uses the tertiary border color instead.
        KufarMaxWidthDivider(
            modifier = Modifier.padding(top = 8.dp),
            color = KufarTheme.colors.background.neutral.secondary
        )
        ZalrezoTextNew(
            text = stringResource(id = R.string.adview_location_title),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 14.dp),
            style = ZalrezoColors.titleStyle(KufarTheme.typography.title)
        )
        KufarMaxWidthDivider(
            color = KufarTheme.colors.border.neutral.tertiary
        )
        // The address is shown exactly as passed. An empty string still renders this padded text
        // row.
        ZalrezoTextNew(
            text = address,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = ZalrezoColors.bodyStyle(KufarTheme.typography.body)
        )
        // When showOpenMap is false, the link is not composed, so openMap cannot be triggered from
        // this block.
        if (showOpenMap) {
            // The modifier order matters. The outer 12 dp start and bottom padding sits outside
            // the clip and the click area. The inner 4 × 2 dp padding sits inside them, so the
            // clipped ripple and touch target cover the text plus that margin. The text starts at
            // 12 + 4 = 16 dp, which lines it up with the 16 dp inset of the texts above.
            zalrezoText(
                text = stringResource(id = R.string.adview_show_on_map),
                modifier = Modifier
                    .padding(start = 12.dp, bottom = 12.dp)
                    .clip(KufarTheme.shapes.small.shape)
                    .clickable(onClick = openMap)
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                style = ZalrezoColors.bodyStyle(KufarTheme.typography.body),
                color = KufarTheme.colors.text.accent.green.base
            )
        }
    }
}
