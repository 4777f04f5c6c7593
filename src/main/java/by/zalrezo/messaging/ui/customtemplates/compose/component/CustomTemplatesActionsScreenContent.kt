package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.entity.customtemplates.CustomTemplate
import app.templates.actions.TemplateAction

@Composable
fun CustomTemplatesActionsScreenContent(
    template: CustomTemplate?,
    isRemoveLoading: Boolean,
    isConfirmRemove: Boolean,
    handleAction: (TemplateAction) -> Unit
) {
    // The size change between the confirm view and the actions list is animated, so swapping
    // branches resizes smoothly.
    Box(modifier = Modifier.animateContentSize()) {
        when {
            // The confirm view wins over the action list whenever removal is being confirmed; with
            // a null template nothing is drawn at all.
            isConfirmRemove && template != null -> {
                CustomTemplatesConfirmRemoveContent(template, isRemoveLoading, handleAction)
            }

            template != null -> {
                CustomTemplatesActionsContent(template, handleAction)
            }
        }
    }
}
