/*
 * Builds the settings screen from a SettingsState. A scaffold holds the item list and overlays a
 * progress screen while state.isInProgress is true, and a snack bar composable gets state.error.
 * The callbacks are passed straight down, and the only state the screen keeps is the remembered
 * scaffold state, which the scaffold and the snack bar share.
 */
package by.zalrezo.settings.ui.settings.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.settings.ui.settings.data.SettingsAction
import by.zalrezo.settings.ui.settings.data.SettingsState
import designsystem.widgets.loader.ZalrezoProgressScreen

@Composable
fun SettingsScreen(
    state: SettingsState,
    onCloseSnackBar: () -> Unit,
    onUpdateReminderClosed: () -> Unit,
    onActionClicked: (SettingsAction) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        content = {
            SettingsScreenContent(
                modifier = Modifier.padding(it),
                items = state.items,
                onUpdateReminderClosed = onUpdateReminderClosed,
                onActionClicked = onActionClicked
            )
            if (state.isInProgress) {
                // This is composed after the list in the same content slot, so it is drawn over
                // the list.
                ZalrezoProgressScreen()
            }
        }
    )
    // This sits outside the Scaffold but gets the same scaffoldState object that the Scaffold
    // holds.
    SettingsSnackBar(
        scaffoldState = scaffoldState,
        error = state.error,
        onHide = onCloseSnackBar
    )
}
