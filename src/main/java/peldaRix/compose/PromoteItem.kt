/*
 * Draws one tappable menu row of an optional icon, an optional resource label and an optional
 * trailing note, left to right and vertically centered; isEnabled gates both the click and the
 * icon tint.
 */
package peldaRix.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import app.theme.PrimaryText
import app.theme.SecondaryText
import app.theme.tokens.ZalrezoTheme

@Composable
fun PromoteItem(
    @DrawableRes icon: Int?,
    @StringRes text: Int?,
    isEnabled: Boolean,
    additionalText: String? = null,
    enabledColor : Color = Color.Unspecified,
    onItemClicked: () -> Unit
) {
    // Clickable comes before padding, so the whole row, including its 12dp side insets, takes
    // taps; with isEnabled false no click reaches onItemClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(isEnabled) { onItemClicked.invoke() }
            .padding(horizontal = 12.dp)
            .testTag("VasPromoItem"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon leaves no gap, so the label then sits 12dp in from the row's edge padding.
        icon?.let {
            // When enabled with the default Color.Unspecified tint, the drawable keeps its own
            // colors; when disabled it uses the theme's disabled icon color.
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = if (isEnabled) enabledColor else ZalrezoTheme.colors.icon.neutral.disabled,
                modifier = Modifier.size(24.dp)
            )
        }
        text?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier.padding(start = 12.dp),
                style = AppTheme.style.B1.PrimaryText
            )
        }
        // The note is drawn in the secondary style only 6dp after the label, so it reads as an
        // addition to it.
        additionalText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 6.dp),
                style = AppTheme.style.B1.SecondaryText
            )
        }
    }
}
