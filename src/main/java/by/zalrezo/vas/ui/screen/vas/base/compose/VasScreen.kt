/*
 * Builds the value-added-services screen around a VasViewModel taken from the supplied factory.
 * The screen renders from the model's state, which is collected with lifecycle awareness. It sends
 * the model a LoadProducts action and passes the model's one-off events to onEvent. The layout
 * depends on whether comesFrom is edit-restricted.
 */
package by.zalrezo.vas.ui.screen.vas.base.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.helpers.extensions.zalrezoObserveWithLifecycle as CollectWithLifecycle
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mediator.api.vas.isEditRestricted
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.ui.screen.vas.base.VasViewModel
import viewmodel.HistoryViewModelFactoryState
import app.vas2.VasEvent
import app.vas2.VasScreenAction

@Composable
fun VasScreen(
    comesFrom: ComesFrom?,
    vasType: VasType?,
    adId: Long?,
    category: Long?,
    selectedVasInfo: VasInfo?,
    viewModelProviderState: HistoryViewModelFactoryState,
    additionalContent: (@Composable () -> Unit),
    bottomAdditionalContent: (@Composable () -> Unit),
    onEvent: (VasEvent) -> Unit,
) {
    val vasViewModel: VasViewModel = viewModel(factory = viewModelProviderState.factory)
    val state by vasViewModel.state.collectAsStateWithLifecycle()

    // Reload products whenever the category changes
    LaunchedEffect(category) {
        // The effect is keyed on category alone, so a change in vasType, adId, comesFrom or
        // selectedVasInfo by itself does not send LoadProducts again.
        vasViewModel.onAction(VasScreenAction.LoadProducts(vasType, adId, comesFrom, category, selectedVasInfo))
    }

    // Events are collected with lifecycle awareness, and each one is handed to the caller through
    // onEvent.
    vasViewModel.events.CollectWithLifecycle {
        onEvent.invoke(it)
    }

    // The restricted branch draws nothing while state.vasItems is empty.
    if (comesFrom.isEditRestricted()) {
    if (state.vasItems.isNotEmpty()) {
        VasAdInsertionOrEditScreenContent(
            screenState = state,
            additionalContent = additionalContent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp),
            onAction = vasViewModel::onAction,
        )
    }
    } else {
        // The list screen is shown whatever the item count, and only this branch receives
        // bottomAdditionalContent.
        VasListScreen(
            screenState = state,
            vasType = vasType,
            adId = adId,
            category = category,
            comesFrom = comesFrom,
            additionalContent = additionalContent,
            bottomAdditionalContent = bottomAdditionalContent,
            onAction = vasViewModel::onAction,
        )
    }
}
