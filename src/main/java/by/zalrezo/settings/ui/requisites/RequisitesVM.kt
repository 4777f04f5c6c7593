/*
 * Connects a requisites form to the repository and exposes the screen's state, errors and save
 * results as LiveData. At construction it starts two collectors: one turns each form state into a
 * Content view state, the other saves every requisites value the form emits. refresh reloads data
 * and, on success, feeds the repository's built requisites back into the form through init. Errors
 * first restore the last Content state, so the Loading state is replaced before the error is
 * published.
 */
package by.zalrezo.settings.ui.requisites

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.backend.entity.Requisites
import by.zalrezo.settings.data.RequisitesRepository
import by.zalrezo.settings.ui.base.data.InputItem
import app.settings.analytics.SettingsAnalytics
import form.DateItem
import requisites.RequisiteRow
import requisites.RequisitesForm
import result.fold
import app.result.valueOrNull
import java.time.LocalDate
import kotlinx.coroutines.launch

class RequisitesVM(
    private val requisitesRepository: RequisitesRepository,
    private val requisitesForm: RequisitesForm,
    private val settingsTracker: SettingsAnalytics
) : BaseViewModel() {

    sealed class ViewState {
        class Content(
            val items: List<RequisiteRow>,
            val isSaveButtonEnabled: Boolean,
            val containsChanges: Boolean,
            val vatContainsChangesAndValue: Pair<Boolean, String>,
            val scrollPosition: Int?
        ) : ViewState()

        object Loading : ViewState()
    }

    val stateLiveData = MutableLiveData<ViewState>()
    val errorLiveData = MutableLiveData<Resource<Throwable>>()
    val saveSuccessLiveData = MutableLiveData<Unit>()
    /**
     * Last Content built from the form; it stays null until the form's first state emission, so an
     * error before then leaves stateLiveData unchanged.
     */
    private var state: ViewState.Content? = null

    /**
     * Both collectors start here, so form emissions are observed from construction, before any
     * public method runs.
     */
    init {
        setUpChangesEvents()
        setUpSaveEvents()
    }

    fun onDateChoosed(dateItem: DateItem, localDate: LocalDate?) {
        viewModelScope.launch { requisitesForm.updateDate(dateItem, localDate) }
    }

    fun refresh() {
        viewModelScope.launch {
            stateLiveData.value = ViewState.Loading
            val result = requisitesRepository.refreshRequisites()
            // The safe cast yields null on success and for failures of any other type, so those
            // fall through to the later branches.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError != null) {
                postError(backendError)
            } else if (result.valueOrNull() != null) {
                // A non-null value means the refresh succeeded; init then pushes the repository's
                // built requisites into the form.
                init()
            } else {
                // Any other failure is reported wrapped into a backend exception
                postError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
            }
        }
    }

    fun onChangedText(item: InputItem, value: String?) {
        viewModelScope.launch { requisitesForm.updateInput(item, value) }
    }

    fun onSaveClick() {
        viewModelScope.launch { requisitesForm.submit() }
    }

    fun init() {
        viewModelScope.launch { requisitesForm.save(requisitesRepository.buildRequisites()) }
    }

    fun saveRequisites(requisites: Requisites) {
        viewModelScope.launch {
            // On success this Loading state is not replaced here and only saveSuccessLiveData
            // fires, while a failure restores the last Content through postError.
            stateLiveData.value = ViewState.Loading
            requisitesRepository.saveRequisites(requisites).fold(
                onSuccess = {
                    settingsTracker.trackChangesSavedClick()
                    saveSuccessLiveData.value = Unit
                },
                onFailure = {
                    settingsTracker.trackChangesSavedError()
                    postError(it)
                }
            )
        }
    }

    fun setUpChangesEvents() {
        viewModelScope.launch {
            // Each form emission rebuilds the cached Content and publishes it, and the VAT pair is
            // recomputed from the form on every emission rather than taken from formState.
            requisitesForm.state.collect { formState ->
                state = ViewState.Content(
                    formState.items,
                    formState.isSaveButtonEnabled,
                    formState.containsChanges,
                    requisitesForm.checkVatNumber(),
                    formState.scrollPosition
                )

                restorePreviousState()
            }
        }
    }

    private fun setUpSaveEvents() {
        viewModelScope.launch {
            // Every emitted value starts its own save coroutine, so overlapping emissions are not
            // serialized.
            requisitesForm.valueFlow.collect {
                saveRequisites(it)
            }
        }
    }

    private fun restorePreviousState() {
        state?.let { stateLiveData.value = it }
    }

    private fun postError(error: Throwable?) {
        restorePreviousState()
        // A null error is replaced with a generic exception so observers always receive a
        // Throwable.
        errorLiveData.value = Resource(error ?: Exception("Something went wrong"))
    }
}
