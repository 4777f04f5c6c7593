/*
 * Builds the complaint reasons screen from a scaffold with a toolbar on top and ReasonsList as its
 * body. It forwards the same onAction to the list and sends ReasonsEffect.Finish when the toolbar
 * button is pressed.
 */
package app.complaint.reasons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.resources.R
import complaint.reasons.ReasonsEffect
import complaint.reasons.ReasonsState
import scaffold.ZalrezoScaffold as AppScaffold
import scaffold.ToolbarNew as toolbarNew

@Composable
internal fun ReasonsScreen(
    state: ReasonsState,
    onAction: (ReasonsEffect) -> Unit
) {
    // The toolbar title is the previous reason's title when one is set, and the generic reason
    // hint otherwise. The scaffold's padding is applied to the list so it sits below the top bar.
    AppScaffold(
        topBar = {
            toolbarNew(
                title = state.previous?.title?.let { stringResource(id = it) } ?: stringResource(id = R.string.complaint_reason_hint),
                onButtonClick = {
                    onAction.invoke(ReasonsEffect.Finish)
                }
            )
        },
        content = { paddingValues ->
            ReasonsList(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onAction = onAction
            )
        }
    )
}
