/*
 * Draws one tappable row of the promotion sheet: an optional icon, an optional label loaded from a
 * string resource and an optional secondary text, placed left to right and centred vertically. The
 * enabled flag both blocks clicks and switches the icon and the label to the disabled text colour.
 * Any element passed as null is simply left out of the row.
 */
package promote

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.SecondaryText
import app.theme.AppTheme
import app.theme.tokens.ZalrezoTheme
import app.theme2.ThemeColor
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as ThemedIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as StyledText
import androidx.compose.ui.res.stringResource

/**
 * The color parameter tints only the icon. The label always uses the theme's primary or disabled
 * text colour, whatever color is passed.
 */
@Composable
internal fun PromoteItem(
    icon: VectorIcon?,
    @StringRes textResId: Int?,
    enabled: Boolean,
    additionalText: String? = null,
    color: ThemeColor = ThemeColor.mainColor,
    onItemClicked: () -> Unit,
) {
    // clickable comes before padding, so the tap area covers the full width including the 12dp
    // side padding. heightIn keeps the row at least 48dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(enabled = enabled) { onItemClicked() }
            .padding(horizontal = 12.dp)
            .testTag("VasMyAccountItem"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon leaves no gap, so the label starts at its own 12dp offset from the padded
        // edge.
        icon?.let {
            ThemedIcon(
                icon = it,
                modifier = Modifier.size(24.dp),
                tint = if (enabled) color.color else ZalrezoTheme.colors.text.neutral.disabled
            )
        }
        // The resource id is resolved during composition, so a null id drops the label entirely.
        textResId?.let {
            StyledText(
                text = stringResource(it),
                modifier = Modifier.padding(start = 12.dp),
                style = ZalrezoTheme.typography.body,
                color = if (enabled) {
                    ZalrezoTheme.colors.text.neutral.primary
                } else {
                    ZalrezoTheme.colors.text.neutral.disabled
                }
            )
        }
        // The additional text keeps its fixed secondary style even when the row is disabled.
        additionalText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 6.dp),
                style = AppTheme.style.B1.SecondaryText,
            )
        }
    }
}
