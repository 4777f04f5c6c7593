/*
 * Renders the login menu entry as a MenuItemCard with 24 dp vertical padding, taller than the 12
 * dp of the wallet and add-advert cards. A click sends MenuEvent.ItemClick with this item to
 * handleAction.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.menu.data.LoginMenuItem
import po.MenuItemCard
import app.menu2.MenuEvent

@Composable
fun LoginMenuItemContent(
    loginItem: LoginMenuItem,
    handleAction: (MenuEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card is given the test tag MenuLogin and takes its body from
    // LoginMenuItemContentSingletons.supportMenuItemContentLambda.
    MenuItemCard(
        modifier = modifier,
        paddings = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        onClick = { handleAction(MenuEvent.ItemClick(loginItem)) },
        testTag = "MenuLogin",
        content = LoginMenuItemContentSingletons.supportMenuItemContentLambda,
    )
}
