/*
 * Renders the app settings menu as a lazy list whose rows come from the screen state's items, each
 * drawn according to its runtime type. AppSettingsMenuItems opens a LazyColumn and hands its scope
 * to buildMenuItems, which registers one keyed slot per entry. Item clicks and reminder closes
 * reach the caller only through handleAction as Action values.
 */
package by.zalrezo.menu.ui.appsettings.compose.component

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.UpdateAppReminderMenuItem
import compose.widgets.dividers.ZalrezoSpacer
import menuitem.MenuItem
import settingsmenu.Action
import settingsmenu.AppSettingsMenuScreenState

@Composable
internal fun AppSettingsMenuItems(
    appSettingsMenuScreenState: AppSettingsMenuScreenState,
    handleAction: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        buildMenuItems(appSettingsMenuScreenState, handleAction, this)
    }
}

private fun buildMenuItems(
    screenState: AppSettingsMenuScreenState,
    handleAction: (Action) -> Unit,
    lazyListScope: LazyListScope
) {
    with(lazyListScope) {
        val menuItems = screenState.items

        // Keys from getItemKey let Compose track each row across recompositions so animateItem can
        // move it; Compose rejects a list in which two entries share a key.
        items(
            count = menuItems.size,
            key = { index -> getItemKey(menuItems[index]) },
        ) { index ->
            val item = menuItems[index]

            // Fade-in, reorder and fade-out all run for 500 ms. Only menu items and dividers
            // receive this modifier; spacers and the reminder build their own.
            val modifier = Modifier.animateItem(
                fadeInSpec = tween(durationMillis = 500),
                placementSpec = tween(durationMillis = 500),
                fadeOutSpec = tween(durationMillis = 500),
            )

            // Entries of any other type still take a keyed slot but draw nothing.
            when (item) {
                is MenuEntry.MenuItem2 -> {
                    MenuItem(
                        modifier = modifier,
                        item = item,
                        onClick = { handleAction(Action.ItemClick(item)) },
                    )
                }

                is MenuEntry.UniqueIdEntry -> {
                    // The divider sits on the primary surface color.
                    AppSettingsMenuDividerItemContent(modifier = modifier.zalrezoBackground(color = ZalrezoTheme.colors.background.surface.primary))
                }

                is MenuEntry.UniqueKeyEntry -> {
                    // A full-width 12 dp gap filled with the secondary surface color.
                    ZalrezoSpacer(modifier = Modifier.fillMaxWidth().height(12.dp).zalrezoBackground(color = ZalrezoTheme.colors.background.surface.secondary))
                }

                is UpdateAppReminderMenuItem -> {
                    // Closing the reminder sends a single OnUpdateReminderClosed action with no
                    // payload.
                    AppSettingsMenuUpdateReminder(item = item, onUpdateReminderClosed = { handleAction(Action.OnUpdateReminderClosed) })
                }

                else -> Unit
            }
        }
    }
}

private fun getItemKey(item: MenuEntry): Any {
    return item.key
}
