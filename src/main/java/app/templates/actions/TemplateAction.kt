/*
 * Defines the set of custom-template actions as one sealed type, so a when expression over it can
 * cover every case; data objects carry nothing, while four data classes carry the input or
 * template they act on.
 */
package app.templates.actions

import androidx.compose.ui.text.input.TextFieldValue
import by.zalrezo.entity.customtemplates.CustomTemplate

sealed class TemplateAction {

    data object Clear : TemplateAction()

    data object Load : TemplateAction()

    /**
     * Holds the full TextFieldValue, so selection and composition travel with the text.
     */
    data class Input(val input: TextFieldValue) : TemplateAction()

    /**
     * Send allows a null template, unlike RemoveTemplate and ShowActions, which always need one.
     */
    data class Send(val template: CustomTemplate?) : TemplateAction()

    data object SaveNewTemplate : TemplateAction()

    data object ShowInput : TemplateAction()

    data object Close : TemplateAction()

    data object ContinueEditMode : TemplateAction()

    data object StopEditMode : TemplateAction()

    data object BackFromCreateTemplates : TemplateAction()

    data class RemoveTemplate(val template: CustomTemplate) : TemplateAction()
    data object HideConfirmRemoveContent : TemplateAction()
    data object ShowConfirmRemoveContent : TemplateAction()
    data object ShowConfirmStopEditMode : TemplateAction()
    data object HideStopEditBottomSheet : TemplateAction()

    data class ShowActions(val template: CustomTemplate) : TemplateAction()
    data object HideActionsBottomSheet : TemplateAction()
    data object CloseActions : TemplateAction()
    data object EditTemplate : TemplateAction()
    data object StartEditMode : TemplateAction()
}
