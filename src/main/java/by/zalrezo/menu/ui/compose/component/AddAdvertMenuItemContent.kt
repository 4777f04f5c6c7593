/*
 * Renders the add-advert menu entry as a MenuItemCard with 16 dp horizontal and 12 dp vertical
 * padding. A click is passed to the caller's handleAction as MenuEvent.ItemClick carrying this
 * entry.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.menu.data.MenuEntry
import po.MenuItemCard
import app.menu2.MenuEvent

@Composable
fun AddAdvertMenuItemContent(
    menuItem: MenuEntry.AddAdvertEntry,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card body is taken from AddAdvertMenuItemComposables.menuItemCardContent, so this
    // function only sets the padding and the click handling.
    MenuItemCard(
        modifier = modifier,
        paddings = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        onClick = { handleAction(MenuEvent.ItemClick(menuItem)) },
        content = AddAdvertMenuItemComposables.menuItemCardContent,
    )
}
