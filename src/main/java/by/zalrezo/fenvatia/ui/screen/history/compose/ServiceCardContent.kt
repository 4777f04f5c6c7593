/*
 * Builds a Current card model from the summary's type, bump flag and end date and shows it full
 * width; isActive is passed alongside the model, and the card's select button hands its VasAction
 * straight to onEvent.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.fenvatia.ui.screen.history.compose.component.VasServiceCard
import app.vas.bump.VasAction
import model.VasCardModel
import model.VasHistoryState

@Composable
internal fun ServiceCardContent(
    state: VasHistoryState,
    onEvent: (VasAction) -> Unit
) {
    VasServiceCard(
        uiModel = VasCardModel.Current(
            state.summary.type,
            state.summary.isBumpEnabled,
            state.summary.endDate
        ),
        modifier = Modifier
            .fillMaxWidth(),
        isActive = state.summary.isActive,
        onSelectVasButtonClick = onEvent
    )
}
