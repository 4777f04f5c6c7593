/*
 * Composable card that shows an icon beside a title and a subtitle, both read from string
 * resources. The card fills the available width with a neutral background and a 1dp dark border.
 * Inside, a top-aligned Row places an 18dp tinted icon, a spacer and a weighted Column. The Column
 * holds the emphasized heading above the body-styled subtitle, 4dp apart.
 */
package settings.requisites.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCardNewColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import ui.typography.regular
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.emphasized

/**
 * The default modifier only adds 16dp padding on the start, end and top. Passing any modifier
 * replaces that padding, and fillMaxWidth is always appended to whatever modifier is given.
 */
@Composable
fun InfoGrayBlock(
    icon: ImageVector,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    modifier: Modifier = Modifier.padding(
        start = 16.dp,
        end = 16.dp,
        bottom = 0.dp,
        top = 16.dp
    ),
) {
    ZalrezoCardNewColor(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = ZalrezoTheme.colors.background.neutral.primary,
        borderWidth = 1.dp,
        borderColor = ZalrezoTheme.colors.border.neutral.dark,
    ) {
        // Top alignment keeps the icon at the top of the row rather than vertically centered when
        // the texts wrap onto several lines.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ZalrezoImageNew(
                imageVector = icon,
                modifier = Modifier.size(18.dp),
                tint = ZalrezoTheme.colors.icon.neutral.tertiary
            )
            ZalrezoBackgroundSpacer(height = 8.dp)
            // weight(1f) gives the Column all the width left after the icon and spacer, so long
            // text wraps instead of running past the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ZalrezoTextNew(
                    text = stringResource(title),
                    style = emphasized(
                        ZalrezoTheme.typography.heading.regular()
                    ),
                )
                ZalrezoTextNew(
                    text = stringResource(subtitle),
                    style = ZalrezoTheme.typography.body,
                )
            }
        }
    }
}
