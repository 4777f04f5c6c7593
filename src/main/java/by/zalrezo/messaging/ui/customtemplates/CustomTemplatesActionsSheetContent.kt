package by.zalrezo.messaging.ui.customtemplates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.templates.actions.CustomTemplatesState
import app.templates.actions.TemplateAction
import by.zalrezo.messaging.ui.customtemplates.compose.component.CustomTemplatesActionsScreenContent

/**
 * Content of the template actions sheet. The view model leaves actions mode when the actions are
 * done with (edit mode started, the template removed or sent, the actions closed); the sheet then
 * hides itself through onHide, which keeps the selection only while edit mode is on.
 */
@Composable
internal fun Content(
    state: CustomTemplatesState,
    onHide: () -> Unit,
    onAction: (TemplateAction) -> Unit,
) {
    LaunchedEffect(state.actionsMode) {
        if (!state.actionsMode) {
            onHide()
        }
    }
    CustomTemplatesActionsScreenContent(
        template = state.selectedTemplate,
        isRemoveLoading = state.removeLoading,
        isConfirmRemove = state.confirmRemoveContent,
        handleAction = onAction,
    )
}
