/*
 * Backs a settings screen for general shop info by turning the form's state into a LiveData view
 * state and passing user actions to GeneralInfoForm or the repositories. Construction starts two
 * collectors. The first rebuilds and emits a cached Content on every form state. The second passes
 * each value the form publishes on valueFlow to saveGeneralInfo. Repository calls first emit
 * Loading, then either report success or go through showError, which restores the last cached
 * Content. A successful refresh calls init again to reload the form from the repository.
 */
package by.zalrezo.settings.ui.generalinfo

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.account.AccountInfo
import address.ShopAddress
import app.settings.analytics.SettingsAnalytics
import app.result.valueOrNull

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.GeneralInfo
import by.zalrezo.settings.data.GeneralInfoRepository
import by.zalrezo.settings.data.ImageUploaderRepository
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoForm
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem

import kotlinx.coroutines.launch

internal class GeneralInfoVM(
    private val generalInfoRepository: GeneralInfoRepository,
    private val imageUploaderRepository: ImageUploaderRepository,
    private val generalInfoForm: GeneralInfoForm,
    private val settingsTracker: SettingsAnalytics,
    private val accountInfo: AccountInfo
) : BaseViewModel() {

    /**
     * Holds either Loading or the latest Content; observers see Loading while a repository call is
     * in flight.
     */
    val state = MutableLiveData<ViewState>()
    val saveEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Resource<Throwable>>()
    val messageEvent = MutableLiveData<Resource<Int>>()
    /**
     * Last Content built from the form; while it is null, emitContent does nothing, so a Loading
     * value stays on screen.
     */
    private var content: ViewState.Content? = null

    /**
     * Both collectors run for the life of viewModelScope; the state collector is launched first.
     */
    init {
        setUpChanges()
        setUpSaveEvent()
    }

    private fun setUpChanges() {
        viewModelScope.launch {
            generalInfoForm.state.collect { state ->
                val items = state.items
                val isSaveButtonEnabled = state.isSaveButtonEnabled
                val containsChanges = state.containsChanges
                // Read from the form itself rather than from the collected state, so it reflects
                // whatever the form reports when this state arrives.
                val nameContainsChangesAndValue = generalInfoForm.checkNameChanged()
                val scrollPosition = state.scrollPosition

                content = ViewState.Content(
                    items,
                    isSaveButtonEnabled,
                    containsChanges,
                    nameContainsChangesAndValue,
                    scrollPosition
                )
                // Content is cached before it is emitted so that showError can bring the screen
                // back from Loading later.
                emitContent()
            }
        }
    }

    private fun emitContent() {
        content?.let { state.value = it }
    }

    /**
     * Re-emits the cached Content even when the form handles the error itself. The error event
     * fires only when error is null or handleError returns false; a null error always yields the
     * generic "Something went wrong" exception.
     */
    private fun showError(error: Throwable?) {
        emitContent()
        viewModelScope.launch {
            if (error == null || !generalInfoForm.handleError(error)) {
                errorEvent.value = Resource(error ?: Exception("Something went wrong"))
            }
        }
    }

    /**
     * Builds GeneralInfo from the repository and loads it into the form; the resulting form state
     * reaches the screen through setUpChanges.
     */
    fun init() {
        viewModelScope.launch { generalInfoForm.saveGeneralInfo(generalInfoRepository.buildGeneralInfo()) }
    }

    fun onAddressClear(item: GeneralInfoItem.Address) {
        viewModelScope.launch { generalInfoForm.removeShopAddress(item) }
    }

    fun onAddressSelected(shopAddress: ShopAddress, oldShopAddress: ShopAddress?) {
        viewModelScope.launch { generalInfoForm.updateShopAddress(shopAddress, oldShopAddress) }
    }

    fun onAvatarChoosed(avatar: Uri) {
        viewModelScope.launch {
            state.value = ViewState.Loading
            val result = imageUploaderRepository.uploadImage(avatar)
            // A failure that is not a ZalrezoBackendException leaves backendError null, so it
            // falls into the wrapping branch below.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val imageUrl = result.valueOrNull()
                if (imageUrl != null) {
                    generalInfoForm.updateImage(imageUrl)
                    // A successful upload is tracked and reported as a saved change right away,
                    // without going through submit.
                    settingsTracker.trackChangesSavedClick()
                    messageEvent.value = Resource(R.string.settings_save_success)
                } else {
                    // Failures that are not backend errors are wrapped into one
                    val error = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    settingsTracker.trackChangesSavedError()
                    showError(error)
                }
            } else {
                settingsTracker.trackChangesSavedError()
                showError(backendError)
            }
        }
    }

    fun onInputChanged(item: InputItem, value: String?) {
        viewModelScope.launch { generalInfoForm.updateInputValue(item, value) }
    }

    fun onPhoneRefresh() {
        // Replaces the phone in the form with the account's verified number.
        viewModelScope.launch { generalInfoForm.updatePhone(accountInfo.verifiedPhoneNumber) }
    }

    /**
     * Mirrors onAvatarChoosed, but clears the image by passing null to the form on success.
     */
    fun onRemoveAvatar() {
        viewModelScope.launch {
            state.value = ViewState.Loading
            val result = imageUploaderRepository.removeImage()
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val removed = result.valueOrNull()
                if (removed != null) {
                    generalInfoForm.updateImage(null)
                    settingsTracker.trackChangesSavedClick()
                    messageEvent.value = Resource(R.string.settings_save_success)
                } else {
                    // Failures that are not backend errors are wrapped into one
                    val error = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    settingsTracker.trackChangesSavedError()
                    showError(error)
                }
            } else {
                settingsTracker.trackChangesSavedError()
                showError(backendError)
            }
        }
    }

    fun onSaveClick() {
        // Saving finishes through valueFlow: whatever submit publishes there is sent to
        // saveGeneralInfo by setUpSaveEvent.
        viewModelScope.launch { generalInfoForm.submit() }
    }

    fun onWorkingHoursChanged(
        item: GeneralInfoItem.WorkingDay,
        startTime: String,
        endTime: String,
        applyAllDays: Boolean
    ) {
        viewModelScope.launch { generalInfoForm.updateWorkingHours(item, startTime, endTime, applyAllDays) }
    }

    fun onWorkingHoursReset(item: GeneralInfoItem.WorkingDay) {
        viewModelScope.launch { generalInfoForm.clearWorkingHours(item) }
    }

    /**
     * Unlike the other repository calls, refresh tracks no analytics. After success the screen
     * leaves Loading only when init reloads the form and the form emits a new state.
     */
    fun refresh() {
        viewModelScope.launch {
            state.value = ViewState.Loading
            val result = generalInfoRepository.refreshGeneralInfo()
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val refreshed = result.valueOrNull()
                if (refreshed != null) {
                    init()
                } else {
                    // Failures that are not backend errors are wrapped into one
                    showError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                showError(backendError)
            }
        }
    }

    /**
     * Success emits saveEvent but no new Content, so state stays Loading until the form emits
     * again.
     */
    fun saveGeneralInfo(generalInfo: GeneralInfo) {
        viewModelScope.launch {
            state.value = ViewState.Loading
            val result = generalInfoRepository.saveGeneralInfo(generalInfo)
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val saved = result.valueOrNull()
                if (saved != null) {
                    settingsTracker.trackChangesSavedClick()
                    saveEvent.value = Unit
                } else {
                    // Failures that are not backend errors are wrapped into one
                    val error = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    settingsTracker.trackChangesSavedError()
                    showError(error)
                }
            } else {
                settingsTracker.trackChangesSavedError()
                showError(backendError)
            }
        }
    }

    /**
     * Each emitted value starts its own saveGeneralInfo call, which launches its own coroutine, so
     * a new emission does not wait for an earlier save to finish.
     */
    fun setUpSaveEvent() {
        viewModelScope.launch {
            generalInfoForm.valueFlow.collect { generalInfo ->
                saveGeneralInfo(generalInfo)
            }
        }
    }

    /**
     * Loading carries no data, so leaving it depends on content being re-emitted, either by the
     * form collector or by showError.
     */
    sealed class ViewState {
        object Loading : ViewState()

        /**
         * A plain class, not a data class, so two Content instances with equal fields are not
         * equal.
         */
        class Content(
            val items: List<GeneralInfoItem>,
            val isSaveButtonEnabled: Boolean,
            val containsChanges: Boolean,
            val nameContainsChangesAndValue: Pair<Boolean, String>,
            val scrollPosition: Int?
        ) : ViewState()
    }
}
