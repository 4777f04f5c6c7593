/*
 * Shows the tab chips across the full width from the state's current tab index, chip
 * configurations and summary, and sends tab actions to onEvent; this call passes a different set
 * of parameters to FenvaTiaTabItem than the call in FenvaTiaScreenContent.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaTabItem
import app.vas.bump.VasAction
import model.VasHistoryState

@Composable
internal fun TabsItemContent(
    state: VasHistoryState,
    onEvent: (VasAction) -> Unit
) {
    FenvaTiaTabItem(
        currentTabIndex = state.currentTabIndex,
        chipConfigurations = state.chipConfigurations,
        summary = state.summary,
        modifier = Modifier
            .fillMaxWidth(),
        onEvent = onEvent
    )
}
