/*
 * Runs a settings form screen: user edits go to a presenter that holds the form, and results come
 * back through LiveData. At construction, two coroutines collect the presenter's state and value
 * flows. Snapshots become Content, which is kept in lastContent and shown; values from the value
 * flow go to saveMelvoTia. Save and refresh set the view state to Loading, and showError puts the
 * last content back before it posts the error. Bill upload and removal report their outcome
 * through successMessage, errors and the analytics tracker.
 */
package by.zalrezo.settings.ui.melvotia

import app.settings.analytics.SettingsAnalytics
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.MelvoTia
import by.zalrezo.settings.data.ImageUploaderRepository
import by.zalrezo.settings.data.MelvoTiaRepository
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.melvotia.data.StringCheckedValue
import kotlinx.coroutines.launch
import result.fold
import melvotia.MelvoTiaItem
import melvotia.MelvoTiaPresenter

class MelvoTiaVM(
    private val form: MelvoTiaPresenter,
    private val repository: MelvoTiaRepository,
    private val imageUploaderRepository: ImageUploaderRepository,
    private val settingsTracker: SettingsAnalytics
) : BaseViewModel() {

    /**
     * Holds the latest Content built from a form snapshot. It is null until the first snapshot, so
     * emitLastContent and showError leave viewState unchanged before then.
     */
    internal var lastContent: ViewState.Content? = null

    private fun setUpChanges() {
        // Collection runs in viewModelScope until that scope is cancelled, so every later snapshot
        // updates the screen.
        viewModelScope.launch {
            form.state.collect(ChangesCollector(this@MelvoTiaVM))
        }
    }

    private fun setUpSaveEvents() {
        viewModelScope.launch {
            form.valueFlow.collect(SaveEventCollector(this@MelvoTiaVM))
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        class Content(val items: List<MelvoTiaItem>, val saveButtonEnabled: Boolean, val containsChanges: Boolean, val scrollPosition: Int?) :
            ViewState()
    }

    internal fun emitLastContent() {
        // Re-posts the stored content, for example to replace Loading after a failed save or
        // refresh.
        lastContent?.let { viewState.value = it }
    }

    val viewState = MutableLiveData<ViewState>()
    val errors = MutableLiveData<Resource<Throwable>>()
    val saved = MutableLiveData<Unit>()
    val successMessage = MutableLiveData<Resource<Int>>()

    /**
     * The collectors start when the view model is created; the public init() only loads the data.
     */
    init {
        setUpChanges()
        setUpSaveEvents()
    }

    private fun showError(throwable: Throwable?) {
        emitLastContent()
        // A null throwable is replaced with a generic exception, so errors always receives a
        // value.
        errors.value = Resource(throwable ?: Exception("Something went wrong"))
    }

    /**
     * Loads the stored data and hands it to the form; the view state is not set here but through
     * ChangesCollector.
     */
    fun init() {
        viewModelScope.launch {
            val melvoTia = repository.loadMelvoTia()
            form.setShipping(melvoTia)
        }
    }

    fun onChangedText(item: InputItem, value: String?) {
        viewModelScope.launch {
            form.updateDeliveryConditions(item, value)
        }
    }

    fun onCheckboxClick(item: MelvoTiaItem.Checkbox) {
        viewModelScope.launch {
            form.updateCheckbox(item)
        }
    }

    fun onValuesSelected(item: MelvoTiaItem.Select, values: List<StringCheckedValue>) {
        viewModelScope.launch {
            form.updateSelect(item, values)
        }
    }

    fun onBillChoosed(uri: Uri) {
        viewModelScope.launch {
            val uploadResult = imageUploaderRepository.uploadImage(uri, "shop_bill")
            // Only a ZalrezoBackendException is reported as it stands. Any other failure, or a
            // success with a null URL, falls to the wrapping branch below.
            val backendError = uploadResult.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val billUrl = uploadResult.getOrNull()
                if (billUrl != null) {
                    // Only a successful upload with a non-null URL is stored in the form and
                    // counted as a saved change.
                    form.updateBill(billUrl)
                    settingsTracker.trackChangesSavedClick()
                    successMessage.value = Resource(R.string.settings_save_success)
                } else {
                    // Any other failure or a missing value is wrapped into a backend exception
                    settingsTracker.trackChangesSavedError()
                    showError(ZalrezoBackendException(cause = uploadResult.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                settingsTracker.trackChangesSavedError()
                showError(backendError)
            }
        }
    }

    fun onBillRemoveClick() {
        viewModelScope.launch {
            val removeResult = imageUploaderRepository.removeImage("shop_bill")
            // Same branching as onBillChoosed: a backend exception is shown as it is, and a null
            // value or any other failure gets wrapped.
            val backendError = removeResult.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                if (removeResult.getOrNull() != null) {
                    // Passing null clears the bill in the form.
                    form.updateBill(null)
                    settingsTracker.trackChangesSavedClick()
                    successMessage.value = Resource(R.string.settings_save_success)
                } else {
                    // Any other failure is wrapped into a backend exception
                    settingsTracker.trackChangesSavedError()
                    showError(ZalrezoBackendException(cause = removeResult.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                settingsTracker.trackChangesSavedError()
                showError(backendError)
            }
        }
    }

    fun onSaveClick() {
        viewModelScope.launch {
            // Saving continues through valueFlow, SaveEventCollector and saveMelvoTia.
            form.submit()
        }
    }

    /**
     * Sets the view state to Loading first. On success only saved is posted, so viewState stays
     * Loading; on failure showError brings back the last content.
     */
    fun saveMelvoTia(data: MelvoTia) {
        viewModelScope.launch {
            viewState.value = ViewState.Loading
            repository.saveMelvoTia(data)
                .fold({
                    settingsTracker.trackChangesSavedClick()
                    saved.value = Unit
                }, {
                    settingsTracker.trackChangesSavedError()
                    showError(it)
                })
        }
    }

    fun refresh() {
        viewModelScope.launch {
            viewState.value = ViewState.Loading
            repository.refreshMelvoTia()
                .fold({
                    // On success init() reloads the data into the form, and viewState stays
                    // Loading until ChangesCollector emits again.
                    init()
                }, {
                    showError(it)
                })
        }
    }
}
