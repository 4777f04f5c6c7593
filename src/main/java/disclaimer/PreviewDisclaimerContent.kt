/*
 * Draws the traveling disclaimer card body as a RowScope extension, so it must be called inside a
 * Row; ComposableSingletons.cardContent does this. The left column stacks a title, a description
 * and a link-colored label followed by a chevron, separated by 4 dp gaps. A fixed 92 dp bag image
 * and a 4 dp spacer follow the column.
 */
package disclaimer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinRight
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.BasicIcons
import ui.typography.medium
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object PreviewDisclaimerContent {

    // Card content: texts on the left, bag image on the right
    @Composable
    fun RowScope.renderDisclaimer() {
        // weight(1f) gives the text column all the width left over after the 92 dp image and the 4
        // dp spacer. Long strings therefore wrap instead of pushing the image out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                ZalrezoTextNew(
                        text = stringResource(R.string.filter_traveling_disclaimer_title),
                        color = KufarTheme.colors.text.neutral.primary,
                        style = KufarTheme.typography.title.medium()
                )
            }
            KufarBackgroundSpacer(height = 4.dp)
            ZalrezoTextNew(
                    text = stringResource(R.string.filter_traveling_disclaimer_description),
                    color = KufarTheme.colors.text.neutral.primary,
                    style = KufarTheme.typography.body.regular()
            )
            KufarBackgroundSpacer(height = 4.dp)
            // Centering vertically lines the 16 dp chevron up with the middle of the label text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                ZalrezoTextNew(
                        text = stringResource(R.string.filter_traveling_disclaimer_next),
                        color = KufarTheme.colors.text.link,
                        style = KufarTheme.typography.body.regular()
                )
                KufarBackgroundSpacer(width = 2.dp)
                // The chevron is tinted with the same link color as the label, so the two read as
                // one link.
                ZalrezoImageNew(
                        BasicIcons.ChevronThinRight,
                        Modifier.size(16.dp),
                        KufarTheme.colors.text.link
                )
            }
        }
        // A fixed 92 × 92 dp square. Because the column is weighted, this image keeps its size
        // however long the texts are.
        ZalrezoResourceImageNew(
                R.drawable.traveling_bag,
                Modifier.size(92.dp, 92.dp).ignoreParentsPadding(16.dp, 12.dp)
        )
        // A 4 dp trailing gap at the end of the row, after the image.
        KufarBackgroundSpacer(width = 4.dp)
    }
}
