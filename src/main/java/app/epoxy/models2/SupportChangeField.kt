/*
 * Draws a full-width clickable card holding a hint line and a trailing chevron, and tapping
 * anywhere on the card calls onChangeFieldSupportClick. The field string is passed as the format
 * argument of the settings_changes_hint resource. The text takes the remaining width of the row,
 * so the icon stays at the end.
 */
package app.epoxy.models2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinRight
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard as AppCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import icons.IconHolderB

@Composable
fun SupportChangeField(
    field: String,
    onChangeFieldSupportClick: () -> Unit,
) {
    // The two padding calls stack: 4dp on the left and right, then 4dp above and 6dp below. Both
    // sit outside the card's own 12dp/4dp content padding.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .padding(top = 4.dp, bottom = 6.dp),
        backgroundColor = AppTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 4.dp,
        ),
        contentAlignment = Alignment.CenterStart,
        enabled = true,
        onClick = {
            onChangeFieldSupportClick()
        },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f), the spacer and icon are measured first and the text gets the
            // leftover width, so long hints wrap instead of pushing the chevron out.
            appText(
                text = stringResource(R.string.settings_changes_hint, field),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.neutral.secondary,
                textStyle = AppTheme.typography.body,
            )
            BackgroundSpacer(width = 8.dp)
            // The icon uses the same secondary text colour as the hint so that the two match.
            AppImage(
                imageVector = BasicIcons.ChevronThinRight,
                tint = AppTheme.colors.text.neutral.secondary,
            )
        }
    }
}
