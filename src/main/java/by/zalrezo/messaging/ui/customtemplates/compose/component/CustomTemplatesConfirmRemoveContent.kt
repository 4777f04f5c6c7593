/*
 * Renders a confirmation sheet for removing one custom template and turns each of its three
 * controls into a TemplateAction passed to handleAction. The header close button sends
 * CloseActions, the red button sends RemoveTemplate with the given template, and the outlined
 * button sends HideConfirmRemoveContent. While isLoading is true, the close and cancel buttons are
 * disabled and the remove button gets the loading flag. The caller drives this in-progress state
 * by recomposing with a new isLoading.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.templates.actions.TemplateAction
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoAccentRedButtonColors
import button.zalrezoOutlineAccentBlackButtonColors
import by.zalrezo.entity.customtemplates.CustomTemplate
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

@Composable
fun CustomTemplatesConfirmRemoveContent(template: CustomTemplate, isLoading: Boolean, handleAction: (TemplateAction) -> Unit) {
    // This runs on every composition, so the software keyboard is hidden whenever this content is
    // shown or redrawn. If no keyboard controller is provided, the safe call skips it.
    LocalSoftwareKeyboardController.current?.hide()

    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomTemplatesCloseButtonRowContent(
            title = stringResource(R.string.mes_custom_templates_remove_confirmation_title),
            enabled = !isLoading,
            onCloseButtonClick = { onDismiss(handleAction) }
        )
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this button receives isLoading as its loading flag, and it gets no enabled
            // argument, unlike the other two controls.
            ZalrezoButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.mes_custom_templates_action_remove),
                colors = zalrezoAccentRedButtonColors(),
                loading = isLoading,
                onClick = { onRemoveClick(handleAction, template) }
            )

            KufarBackgroundSpacer(
                height = 8.dp
            )

            ZalrezoButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.mes_custom_templates_action_cancel),
                colors = zalrezoOutlineAccentBlackButtonColors(),
                enabled = !isLoading,
                onClick = { onCancelClick(handleAction) }
            )
        }
    }
}

/**
 * The header close sends CloseActions, a different action from the Cancel button's
 * HideConfirmRemoveContent, so the handler can treat the two exits differently.
 */
private fun onDismiss(
    handleAction: (TemplateAction) -> Unit,
) = handleAction(TemplateAction.CloseActions)

private fun onRemoveClick(
    handleAction: (TemplateAction) -> Unit,
    template: CustomTemplate
) = handleAction(TemplateAction.RemoveTemplate(template))

/**
 * This is internal rather than private, so other code in the module can issue the same cancel
 * action.
 */
internal fun onCancelClick(
    handleAction: (TemplateAction) -> Unit
) = handleAction(TemplateAction.HideConfirmRemoveContent)
