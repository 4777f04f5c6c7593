/*
 * Renders the RaltaVio history page from the state of RaltaVioHistoryViewModel.
 * RaltaVioHistoryScreen gets the view model from the injected factory, collects its state and
 * sends Init on entering composition. It routes intents so that opening an advert goes up to the
 * host through handleRaltaVioCommonAction, while every other intent goes back to the view model.
 * RaltaVioHistoryScreenContent holds no state and picks one of three layouts from the state.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.vas.ui.screen.raltavio.data.RaltaVioCommonAction
import by.zalrezo.vas.ui.screen.raltavio.history.RaltaVioHistoryViewModel
import by.zalrezo.vas.ui.screen.raltavio.history.compose.components.RaltaVioHistoryEmptyItem
import by.zalrezo.vas.ui.screen.raltavio.history.compose.components.RaltaVioHistoryErrorItem
import by.zalrezo.vas.ui.screen.raltavio.history.compose.components.RaltaVioHistoryListBlock
import raltavio.history.intent.HistoryIntent
import raltavio.history.intent.RaltaVioHistoryState
import viewmodel.HistoryViewModelFactoryState

@Composable
fun RaltaVioHistoryScreen(
    viewModelFactoryState: HistoryViewModelFactoryState,
    handleRaltaVioCommonAction: (RaltaVioCommonAction) -> Unit,
) {
    val viewModel: RaltaVioHistoryViewModel = viewModel(factory = viewModelFactoryState.viewModelFactory)

    val state by viewModel.state.collectAsState()

    // This is remembered once, so the lambda keeps the view model from the first composition.
    // Children receive the same callback instance on every recomposition.
    val handleRaltaVioHistoryAction by remember {
        mutableStateOf<(HistoryIntent) -> Unit>({ viewModel.handleAction(it) })
    }

    // Because the key is Unit, Init is sent once each time this screen enters composition and not
    // on recompositions.
    LaunchedEffect(Unit) {
        handleRaltaVioHistoryAction(HistoryIntent.Init)
    }

    RaltaVioHistoryScreenContent(state = state) {
        when (it) {
            is HistoryIntent.OpenAdvertById -> handleRaltaVioCommonAction(RaltaVioCommonAction.OpenAdvert(it.advertId))
            else -> handleRaltaVioHistoryAction(it)
        }
    }
}

@Composable
internal fun RaltaVioHistoryScreenContent(
    state: RaltaVioHistoryState,
    onAction: (HistoryIntent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Error takes precedence over empty: if both flags are set, the error item is shown with
        // the attempt count. The list appears only when neither flag is set.
        if (state.error) {
            RaltaVioHistoryErrorItem(attempt = state.attempt, handleRaltaVioHistoryAction = onAction)
        } else if (state.empty) {
            RaltaVioHistoryEmptyItem(handleRaltaVioHistoryAction = onAction)
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                RaltaVioHistoryListBlock(raltaVioHistoryState = state, handleRaltaVioHistoryAction = onAction)
            }
        }
    }
}
