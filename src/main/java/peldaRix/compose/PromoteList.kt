/*
 * Stacks promo menu entries in one rounded, themed card, maps each entry's fields onto a
 * PromoteItem row and reports a tap with the entry itself; the imported model type is renamed so
 * it does not clash with the row composable.
 */
package peldaRix.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import app.vas.promo.PromoteItem as PromoteMenuItem

@Composable
fun PromoteList(
    menuList: List<PromoteMenuItem>,
    onItemClicked: (PromoteMenuItem) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(min = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = AppTheme.color.background
            )
    ) {
        // Dividers go only between rows: three entries give two dividers, and an empty list leaves
        // just the card at its 20dp minimum height.
        for ((index, menuItem) in menuList.withIndex()) {
            if (index != 0) {
                PromoteListDivider()
            }
            // enabledColor is not passed, so enabled icons show untinted.
            PromoteItem(
                icon = menuItem.icon,
                text = menuItem.text,
                isEnabled = menuItem.isEnabled,
                additionalText = menuItem.additionalText,
                onItemClicked = { onItemClicked.invoke(menuItem) }
            )
        }
    }
}

@Composable
fun PromoteListDivider() {
    // The 48dp start inset equals 12dp row padding plus a 24dp icon plus 12dp label padding, so
    // the line starts under the label text.
    HorizontalDivider(
        modifier = Modifier.padding(start = 48.dp),
        color = AppTheme.color.divider
    )
}
