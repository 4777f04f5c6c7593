/*
 * Draws one package option row with an icon, its title and, when the option's first bump happens
 * tomorrow, a green pill label under the title. A 10 dp spacer is emitted before the row rather
 * than inside it, so the caller's parent layout decides where that gap lands.
 */
package ui.packagecontent

import ui.typography.medium
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import vaspackage.PackageOption
import androidx.compose.ui.res.stringResource

@Composable
fun PackageContentItemView(content: PackageOption, modifier: Modifier = Modifier) {
    // This spacer is a sibling of the Row, so the modifier passed in does not affect this gap.
    ZalrezoBackgroundSpacer(height = 10.dp)
    // Vertical centering aligns the icon with the middle of the whole text column. When the badge
    // is shown, the icon sits between the title and the badge instead of level with the title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoImageNew(
            imageVector = content.icon, modifier = Modifier.size(24.dp)
        )
        // Fixed 12 dp gap between the icon and the text column.
        ZalrezoBackgroundSpacer(width = 12.dp)
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The 24 dp box matches the 24 dp icon, so with no badge a one-line title keeps the
            // row exactly as tall as the icon.
            Box(
                modifier = Modifier.height(24.dp), contentAlignment = Alignment.CenterStart
            ) {
                ZalrezoTextNew(
                    text = content.title, style = ZalrezoTheme.typography.body
                )
            }
            // The badge is added only when the flag is set; otherwise the column holds just the
            // title box.
            if (content.isFirstBumpTomorrow) {
                // The background modifier comes before padding, so the green shape extends 8 dp
                // horizontally and 4 dp vertically around the label text.
                ZalrezoTextNew(
                    text = stringResource(R.string.vas_first_bump_tomorrow), modifier = Modifier
                        .zalrezoBackground(
                            color = ZalrezoTheme.colors.background.accentSubtle.green.light, shape = ZalrezoTheme.shapes.small
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp), style = ZalrezoTheme.typography.label.medium(), color = ZalrezoTheme.colors.text.accent.green.base
                )
            }
        }
    }
}
