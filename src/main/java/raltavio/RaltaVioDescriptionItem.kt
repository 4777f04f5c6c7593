package raltavio

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import ui.typography.emphasized

/**
 * One described point of the smart bump screen: a 48dp icon drawn in its own colours, then a
 * title over a secondary subtitle. Icon and 16dp gap take 64dp, the inset the Kuf block gives the
 * button and text below it, so they line up with the title.
 */
@Composable
fun raltaVioDescriptionItem(
    icon: ImageVector,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        ZalrezoImage(
            zalrezoIcon = icon,
            modifier = Modifier.size(48.dp),
            tint = Color.Unspecified,
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            zalrezoText(
                text = stringResource(titleRes),
                color = ZalrezoTheme.colors.text.neutral.primary,
                textStyle = ZalrezoTheme.typography.body.emphasized(),
            )
            zalrezoText(
                text = stringResource(subtitleRes),
                modifier = Modifier.padding(top = 4.dp),
                color = ZalrezoTheme.colors.text.neutral.secondary,
                textStyle = ZalrezoTheme.typography.body,
            )
        }
    }
}
