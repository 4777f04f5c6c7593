/*
 * Renders menu items as one rounded, padded surface of PromoteItem rows separated by inset
 * dividers. Each row's tap is reported with its MenuItem2. PromoteListDivider is the separator
 * that PromoteList draws between rows.
 */
package promote

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme2.themeColor
import app.theme2.ZalrezoColor
import by.zalrezo.newdesign.myads.ui.promote.domain.MenuItem2

@Composable
fun PromoteList(menuList: List<MenuItem2>, onItemClicked: (MenuItem2) -> Unit) {

    // Padding comes before clip and background, so the 8dp vertical gap sits outside the rounded
    // surface. With an empty menuList the column still draws an empty surface at least 20dp high.
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(min = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.color.primarySurface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only between rows. For three items, indices 1 and 2 each draw one first,
        // giving two dividers and none at the top or bottom.
        menuList.forEachIndexed { index, element ->
            if (index != 0) {
                PromoteListDivider()
            }

            // A null iconColor is not passed to themeColor; the row then falls back to
            // ZalrezoColor.mainColor instead.
            val iconColor = element.iconColor?.let { ZalrezoColor(it.themeColor()) }

            // The click lambda captures this element, so a tap reports the item itself rather than
            // its index.
            PromoteItem(
                icon = element.icon,
                textResId = element.text,
                enabled = element.isEnabled,
                additionalText = element.additionalText,
                color = iconColor ?: ZalrezoColor.mainColor,
                onItemClicked = { onItemClicked(element) }
            )
        }
    }
}

@Composable
fun PromoteListDivider() {
    // The divider starts 48dp in from the start edge instead of spanning the full width of the
    // column.
    Divider(
        modifier = Modifier.padding(start = 48.dp),
        color = AppTheme.color.divider
    )
}
