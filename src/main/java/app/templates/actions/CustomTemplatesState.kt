/*
 * Holds, as one immutable value, what a custom-templates screen displays: the template lists and
 * current selection, the text input, the active mode and bottom sheets, progress indicators and a
 * separate error flag for each operation.
 */
package app.templates.actions

import androidx.compose.ui.text.input.TextFieldValue
import by.zalrezo.entity.customtemplates.CustomTemplate

/**
 * Every field has a default, so CustomTemplatesState() is the starting state, with loading true,
 * every other flag false, the lists empty and templatesLimit zero; as a data class, updates come
 * from copy(), which yields a new instance.
 */
data class CustomTemplatesState(
    val templates: List<CustomTemplate> = emptyList(),
    val selectedTemplate: CustomTemplate? = null,
    val searchTemplates: List<CustomTemplate> = emptyList(),
    val templatesLimit: Int = 0,
    val input: TextFieldValue = TextFieldValue(),
    val actionsMode: Boolean = false,
    val actionsBottomSheetVisible: Boolean = false,
    val confirmStopEditBottomSheetVisible: Boolean = false,
    val confirmStopEdit: Boolean = false,
    val confirmRemoveContent: Boolean = false,
    val inputVisible: Boolean = false,
    val inputVerified: Boolean = false,
    val searchMode: Boolean = false,
    val editMode: Boolean = false,
    val editSuccess: Boolean = false,
    val loading: Boolean = true,
    val inputLoading: Boolean = false,
    val removeLoading: Boolean = false,
    val loadError: Boolean = false,
    val createError: Boolean = false,
    val editError: Boolean = false,
    val removeError: Boolean = false,
    val duplicateError: Boolean = false,
    val shouldCloseScreen: Boolean = false
)
