/*
 * Shows the templates panel inside an expand animation whenever the current Content2 UI state has
 * a non-empty template list.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandAnimatedVisibility

class TemplatesContent(private val fragment: ConversationFragment) {
    @Composable
    operator fun invoke() {
        val uiState = fragment.viewModel.uiState.observeAsState()
        val messageTemplates =
            (uiState.value as? ConversationVM.ViewState.Content2)?.messageTemplates?.templates
        // The expanded flag starts from the stored preference and survives recomposition and
        // saved-state restoration. The same state object is passed to the list, so its expand
        // click updates it.
        val isExpanded = rememberSaveable { mutableStateOf(fragment.appPreferences.isTemplatesExpanded()) }
        // Null or empty templates hide the panel.
        ZalrezoExpandAnimatedVisibility(!messageTemplates.isNullOrEmpty()) {
            TemplateListContent(
                templates = messageTemplates,
                fragment = fragment,
                expanded = isExpanded,
            )(this)
        }
    }
}
