/*
 * Holds the screen state for a user's list of text templates and turns each TemplateAction into
 * changes to it, often after a call to CustomTemplatesRepository. handleAction is the only public
 * entry point. Load, save, edit and remove run in viewModelScope coroutines: each sets a loading
 * flag and, on success, rewrites templates and searchTemplates and then calls filterTemplates with
 * empty input; on failure it logs the error and sets one error flag. All state lives in one
 * MutableStateFlow, and clearMessages resets its loading and error flags. filterTemplates derives
 * searchTemplates, input and inputVerified from searchMode, editMode and selectedTemplate, so
 * callers set those modes before calling it.
 */
package by.zalrezo.messaging.ui.customtemplates

import app.analytics13.ConversationAnalytics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.ktx.normalizeSpaces
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.data.CustomTemplatesRepository
import by.zalrezo.entity.customtemplates.CustomTemplate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.result.valueOrNull
import app.templates.actions.CustomTemplatesState
import app.templates.actions.TemplateAction

/**
 * Compared with the backend error code in saveNewTemplate and editTemplate; on a match
 * duplicateError is set instead of createError or editError.
 */
private const val ERROR_CODE_DUPLICATE_TEMPLATE = "MST0186"

class CustomTemplatesViewModel(
    private val customTemplatesRepository: CustomTemplatesRepository,
    private val tracker: ConversationAnalytics,
) : BaseViewModel() {

    /**
     * Every handler replaces this value through copy, so fields a handler does not name keep their
     * previous values.
     */
    private val _uiState = MutableStateFlow(CustomTemplatesState())
    val uiState: StateFlow<CustomTemplatesState> = _uiState.asStateFlow()

    /**
     * Clear swaps in a default CustomTemplatesState, which also drops the loaded templates until
     * the next Load.
     */
    fun handleAction(action: TemplateAction) {
        when (action) {
            TemplateAction.Load -> loadTemplates()
            TemplateAction.Clear -> _uiState.value = CustomTemplatesState()
            is TemplateAction.SaveNewTemplate -> saveNewTemplate()
            is TemplateAction.RemoveTemplate -> removeTemplate(action.template)
            TemplateAction.EditTemplate -> editTemplate()
            TemplateAction.ShowInput -> trackScreenOpened()
            is TemplateAction.Input -> filterTemplates(action.input)
            TemplateAction.ShowConfirmRemoveContent -> showConfirmDialog()
            TemplateAction.HideConfirmRemoveContent -> hideConfirmDialog()
            TemplateAction.StartEditMode -> applyTemplateText()
            TemplateAction.StopEditMode -> clearInput()
            TemplateAction.ContinueEditMode -> resetErrorState()
            TemplateAction.HideStopEditBottomSheet -> hideDialogs()
            TemplateAction.ShowConfirmStopEditMode -> showWarningDialog()
            is TemplateAction.ShowActions -> openTemplateEditor(action.template)
            TemplateAction.CloseActions -> dismissTemplateEditor()
            TemplateAction.HideActionsBottomSheet -> updateSelectedTemplate()
            TemplateAction.BackFromCreateTemplates -> refreshEmptyState()
            // Closing is handled by the hosting fragment; the state is left as it is.
            TemplateAction.Close -> Unit
            is TemplateAction.Send -> _uiState.update {
                it.copy(
                    actionsMode = false,
                    shouldCloseScreen = true,
                )
            }
        }
    }

    /**
     * State is read before the update, so the edit-mode check uses the mode current when the sheet
     * closes. During editing the selected template is kept, because editTemplate needs it as the
     * target of the save; otherwise it is cleared.
     */
    private fun updateSelectedTemplate() {
        val state = uiState.value
        _uiState.update {
            it.copy(
                selectedTemplate = if (state.editMode) state.selectedTemplate else null,
                actionsBottomSheetVisible = false,
                confirmRemoveContent = false,
            )
        }
    }

    private fun hideDialogs() {
        _uiState.update { it.copy(confirmStopEditBottomSheetVisible = false) }
    }

    /**
     * Also called from saveNewTemplate after a successful create, which starts a separate
     * coroutine for the reload.
     */
    private fun loadTemplates() {
        viewModelScope.launch {
            clearMessages()
            _uiState.update { it.copy(loading = true) }
            val templatesResult = customTemplatesRepository.getTemplates()
            // Only a ZalrezoBackendException counts as a backend failure; any other failure, or a
            // null value, falls through to the else branch and is wrapped.
            val backendException = templatesResult.exceptionOrNull() as? ZalrezoBackendException
            // A success that carries a null value ends up in the failure branch, the same as an
            // exception.
            val templatesResponse = if (backendException == null) templatesResult.valueOrNull() else null
            if (templatesResponse != null) {
                _uiState.update {
                    it.copy(
                        templates = templatesResponse.templates,
                        searchTemplates = templatesResponse.templates,
                        templatesLimit = templatesResponse.limit,
                        searchMode = templatesResponse.templates.isNotEmpty(),
                        loading = false,
                        inputLoading = false,
                    )
                }
                // searchMode was just set from the new list, and empty input always takes the
                // unfiltered branch: searchTemplates becomes the full list, input is cleared and
                // inputVerified is false outside edit mode.
                filterTemplates(TextFieldValue())
            } else {
                // Failures that are not ZalrezoBackendException are wrapped so that ErrorLogger
                // always receives that type; NullPointerException stands as the cause when the
                // result has neither value nor exception.
                val error = backendException
                    ?: ZalrezoBackendException(cause = templatesResult.exceptionOrNull() ?: NullPointerException())
                ErrorLogger.log(error)
                // Resets loading = false together with any stale flags before the one error flag
                // below is set.
                clearMessages()
                _uiState.update { it.copy(loadError = true) }
            }
        }
    }

    private fun saveNewTemplate() {
        viewModelScope.launch {
            tracker.trackReplyClick()
            val newInput = uiState.value.input.text
            // The blank check uses the normalized text, so input made only of whitespace returns
            // before any flag changes and nothing is sent; the request below sends the raw input
            // text.
            if (newInput.normalizeSpaces().isBlank()) return@launch
            clearMessages()

            _uiState.update { it.copy(inputLoading = true) }
            val createResult = customTemplatesRepository.createTemplate(uiState.value.input.text)
            val backendException = createResult.exceptionOrNull() as? ZalrezoBackendException
            val created = if (backendException == null) createResult.valueOrNull() else null
            if (created != null) {
                // The created template is not inserted locally; the full reload replaces the list
                // and, through filterTemplates, clears the input.
                loadTemplates()
            } else {
                val error = backendException
                    ?: ZalrezoBackendException(cause = createResult.exceptionOrNull() ?: NullPointerException())
                ErrorLogger.log(error)
                clearMessages()
                // Any other backend code, or a wrapped non-backend failure, ends in createError.
                if (error.code == ERROR_CODE_DUPLICATE_TEMPLATE) {
                    _uiState.update { it.copy(duplicateError = true) }
                } else {
                    _uiState.update { it.copy(createError = true) }
                }
            }
        }
    }

    private fun editTemplate() {
        viewModelScope.launch {
            tracker.trackSendClick()
            clearMessages()
            _uiState.update { it.copy(inputLoading = true) }
            // The snapshot is taken after inputLoading is set; its templates and selectedTemplate
            // are used for the rest of the edit.
            val oldState = uiState.value
            val input = oldState.input.text.normalizeSpaces()
            if (input.isBlank()) return@launch

            // With no selected template there is nothing to update, so editError is set and
            // clearInput leaves edit mode and clears the input.
            val template = oldState.selectedTemplate ?: run {
                _uiState.update { it.copy(editError = true) }
                clearInput()
                return@launch
            }

            // The saved text is the normalized input, not the raw field text.
            val newTemplate = template.copy(text = input)
            val updateResult = customTemplatesRepository.updateTemplate(newTemplate)
            val backendException = updateResult.exceptionOrNull() as? ZalrezoBackendException
            val updated = if (backendException == null) updateResult.valueOrNull() else null
            if (updated != null) {
                // The template with the same id is swapped in place, so the list order is kept,
                // e.g. ids [1, 2, 3] editing 2 gives [1, 2', 3].
                val templates = oldState.templates.map { oldTemplate ->
                    if (oldTemplate.id == newTemplate.id) newTemplate
                    else oldTemplate
                }
                _uiState.update {
                    it.copy(
                        templates = templates,
                        searchTemplates = templates,
                        actionsMode = false,
                        searchMode = templates.isNotEmpty(),
                        editMode = false,
                        editSuccess = true,
                        inputLoading = false,
                        removeLoading = false,
                    )
                }
                // editMode is already false here, so filterTemplates takes its non-edit branch and
                // clears the input.
                filterTemplates(TextFieldValue())
            } else {
                val error = backendException
                    ?: ZalrezoBackendException(cause = updateResult.exceptionOrNull() ?: NullPointerException())
                ErrorLogger.log(error)
                clearMessages()
                if (error.code == ERROR_CODE_DUPLICATE_TEMPLATE) {
                    _uiState.update { it.copy(duplicateError = true) }
                } else {
                    _uiState.update { it.copy(editError = true) }
                }
            }
        }
    }

    private fun removeTemplate(template: CustomTemplate) {
        viewModelScope.launch {
            tracker.trackTemplateClick()
            // The list is captured before the request, and the surviving templates are filtered
            // from this snapshot.
            val oldTemplates = uiState.value.templates
            clearMessages()

            _uiState.update { it.copy(removeLoading = true) }
            val deleteResult = customTemplatesRepository.deleteTemplate(template.id)
            val backendException = deleteResult.exceptionOrNull() as? ZalrezoBackendException
            val deleted = if (backendException == null) deleteResult.valueOrNull() else null
            if (deleted != null) {
                val templates = oldTemplates.filter { oldTemplate ->
                    oldTemplate.id != template.id
                }
                _uiState.update {
                    it.copy(
                        templates = templates,
                        searchTemplates = templates,
                        actionsMode = false,
                        inputVisible = templates.isNotEmpty(),
                        searchMode = templates.isNotEmpty(),
                        removeLoading = false,
                    )
                }
                filterTemplates(TextFieldValue())
            } else {
                val error = backendException
                    ?: ZalrezoBackendException(cause = deleteResult.exceptionOrNull() ?: NullPointerException())
                ErrorLogger.log(error)
                clearMessages()
                _uiState.update { it.copy(removeError = true) }
            }
        }
    }

    /**
     * Opening the actions sheet leaves edit mode and closes any pending remove confirmation, so
     * only the actions for this template are shown.
     */
    private fun openTemplateEditor(template: CustomTemplate) {
        _uiState.update {
            it.copy(
                selectedTemplate = template,
                actionsMode = true,
                actionsBottomSheetVisible = true,
                confirmRemoveContent = false,
                editMode = false,
            )
        }
    }

    private fun showConfirmDialog() {
        _uiState.update { it.copy(confirmRemoveContent = true) }
    }

    private fun showWarningDialog() {
        _uiState.update {
            it.copy(
                confirmStopEditBottomSheetVisible = true,
                confirmStopEdit = true,
            )
        }
    }

    /**
     * Turning searchMode off makes filterTemplates skip filtering while the input is shown, so
     * typing marks input as verified instead of narrowing the list.
     */
    private fun trackScreenOpened() {
        tracker.trackOpenChat()
        _uiState.update {
            it.copy(
                inputVisible = true,
                searchMode = false,
            )
        }
    }

    private fun applyTemplateText() {
        tracker.trackSendClick()
        _uiState.update {
            // The input is filled with the selected template's text on every update attempt
            val template = uiState.value.selectedTemplate
            val text = template?.text.orEmpty()
            // The cursor is placed after the last character, e.g. text "Hello" gives TextRange(5),
            // so editing continues at the end.
            filterTemplates(TextFieldValue(text, TextRange(text.length)))
            it.copy(
                actionsMode = false,
                searchMode = false,
                editMode = true,
            )
        }
    }

    /**
     * The modes are changed first so the filterTemplates call below sees searchMode true and
     * editMode false and clears the input in its non-edit branch.
     */
    private fun clearInput() {
        _uiState.update {
            it.copy(
                selectedTemplate = null,
                confirmStopEdit = false,
                searchMode = true,
                editMode = false,
            )
        }
        filterTemplates(TextFieldValue())
    }

    private fun dismissTemplateEditor() {
        _uiState.update { it.copy(actionsMode = false) }
    }

    private fun hideConfirmDialog() {
        _uiState.update { it.copy(confirmRemoveContent = false) }
    }

    private fun resetErrorState() {
        _uiState.update { it.copy(confirmStopEdit = false) }
    }

    /**
     * With search on, at least one template and non-empty input, templates are filtered by
     * case-insensitive substring, e.g. input "hi" keeps "Hi there" and drops "Bye". Otherwise the
     * full list is shown and only input and inputVerified change.
     */
    private fun filterTemplates(input: TextFieldValue) {
        val state = uiState.value
        // Any one of these conditions skips filtering: search mode off, no templates, or empty
        // input.
        if (!state.searchMode || state.templates.isEmpty() || input.text.isEmpty()) {
            if (state.editMode) {
                val text = state.selectedTemplate?.text.orEmpty()
                // In edit mode the input counts as verified only when it is non-blank and differs
                // from the selected template's text, e.g. template "Hello" with input "Hello"
                // gives false and "Hello!" gives true.
                val isEditing = input.text.isNotBlank() && text != input.text
                _uiState.update {
                    it.copy(
                        searchTemplates = state.templates,
                        input = input,
                        inputVerified = isEditing,
                    )
                }
            } else {
                // Outside edit mode any non-blank input is verified.
                val foundTemplates = input.text.isNotBlank()
                _uiState.update {
                    it.copy(
                        searchTemplates = state.templates,
                        input = input,
                        inputVerified = foundTemplates,
                    )
                }
            }
        } else {
            val text = state.selectedTemplate?.text.orEmpty()
            // Without a selected template the comparison text is empty, so any non-blank input is
            // verified.
            val isEditing = input.text.isNotBlank() && text != input.text
            val templates = state.templates.filter { template ->
                template.text.contains(
                    other = input.text,
                    ignoreCase = true,
                )
            }
            _uiState.update {
                it.copy(
                    searchTemplates = templates,
                    input = input,
                    inputVerified = isEditing,
                )
            }
        }
    }

    /**
     * searchMode is recomputed from the current list, then the input is cleared through
     * filterTemplates.
     */
    private fun refreshEmptyState() {
        val state = uiState.value
        _uiState.update {
            it.copy(searchMode = state.templates.isNotEmpty())
        }
        filterTemplates(TextFieldValue())
    }

    /**
     * Resets all three loading flags and all five error flags. Each request calls it at the start
     * and again before setting its failure flag, so a failed request leaves only its own error
     * flag set among these.
     */
    private fun clearMessages() {
        _uiState.update {
            it.copy(
                loading = false,
                inputLoading = false,
                removeLoading = false,
                loadError = false,
                createError = false,
                editError = false,
                removeError = false,
                duplicateError = false,
            )
        }
    }
}
