/*
 * Draws the conversation toolbar from two view model sources, the uiState LiveData and the
 * formState flow, and only while uiState holds Content2. Toolbar clicks go back into the view
 * model as ConversationAction values, except back, which goes to the hosting activity. Each new
 * Content2 value is also passed to the fragment's handleUiState.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import by.zalrezo.messaging.ui.conversation.compose.ConversationToolbar
import by.zalrezo.messaging.ui.conversation.data.ConversationAction

internal class ConversationFragmentSetUpUserContent(
    private val fragment: ConversationFragment
) {

    @Composable
    operator fun invoke() {
        val viewState by fragment.viewModel.uiState.observeAsState()
        val screenState by fragment.viewModel.formState.collectAsState()
        val hideFeedback by rememberUpdatedState(fragment.appPreferences.getSendFeedbackOnboarding())

        // Copied into a local val so the smart cast to Content2 works; a delegated property cannot
        // be smart cast.
        val currentViewState = viewState
        if (currentViewState is ConversationVM.ViewState.Content2) {
            val userData = currentViewState.userData
            val presenceData = screenState.presenceData
            // The tooltip shows only when the state requests it and the onboarding preference is
            // false; for example, true and false gives true, while true and true gives false.
            val showFeedback = currentViewState.showSendFeedbackTooltip && hideFeedback.not()
            ConversationToolbar(
                participant = userData,
                presence = presenceData,
                showTooltip = showFeedback,
                onUserClick = {
                    fragment.viewModel.dispatchUiAction(ConversationAction.OnUserClick)
                },
                onActionsClick = {
                    fragment.viewModel.dispatchUiAction(ConversationAction.OnMoreActionsClick)
                },
                onBackClick = {
                    fragment.requireActivity().onBackPressed()
                }
            )

            // Keyed on the state, so handleUiState runs again for every new Content state while
            // this content stays in composition.
            LaunchedEffect(currentViewState) {
                fragment.handleUiState(currentViewState)
            }
        }
    }
}
