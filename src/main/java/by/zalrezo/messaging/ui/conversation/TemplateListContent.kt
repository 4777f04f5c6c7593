/*
 * Shows the message templates panel. Selecting a template dispatches TemplateSelected with the
 * fragment's screen context to the view model. Expanding stores the flag in app preferences and
 * sets the MutableState shared with the caller, so the panel recomposes expanded.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import by.zalrezo.messaging.ui.conversation.compose.MessageTemplatesPanel
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import app.messaging.model.MessageTemplateData

class TemplateListContent(
    private val templates: List<MessageTemplateData>?,
    private val fragment: ConversationFragment,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A null template list is shown as empty.
        MessageTemplatesPanel(
            messageTemplates = templates.orEmpty(),
            isExpanded = expanded.value,
            onTemplateClicked = {
                fragment.viewModel.dispatchUiAction(
                    ConversationAction.TemplateSelected(it, fragment.screenContext),
                )
            },
            onExpandClick = {
                fragment.appPreferences.setTemplatesExpanded(true)
                expanded.value = true
            },
        )
    }
}
