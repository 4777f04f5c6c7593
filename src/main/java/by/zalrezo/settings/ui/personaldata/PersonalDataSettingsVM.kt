/*
 * Drives a personal data settings screen: a form object holds the editable items, and this view
 * model turns its state flow into Content for the UI and its info flow into save requests. Both
 * collectors start at construction, before any call to init() loads the stored info into the form.
 * Avatar upload and removal, saving and refresh post Loading first. They then post a success
 * signal (snackInfo or finish) or an error that brings back the last Content. The data field keeps
 * the latest Content so the error paths can show it again.
 */
package by.zalrezo.settings.ui.personaldata

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.PersonalInfo
import dj0.LocalDateValue
import go.PersonalDataForm
import go.PersonalDataItem
import gq.AccountInfo
import iq.GenderValue
import j7.handleResult
import kotlinx.coroutines.launch
import pn.SettingsTracker
import qn.ImageUploaderRepository
import qn.PersonalDataRepository
import vn.DateItemValue
import vn.RequisitesItem

class PersonalDataSettingsVM(
    private val personalDataRepository: PersonalDataRepository,
    private val imageUploaderRepository: ImageUploaderRepository,
    private val personalDataForm: PersonalDataForm,
    private val settingsTracker: SettingsTracker,
    private val accountInfoProvider: AccountInfo
) : BaseViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        class Content(
            val items: List<PersonalDataItem>,
            val saveButtonEnabled: Boolean,
            val containsChanges: Boolean,
            val scrollPosition: Int?
    ) : ViewState()
    }

    val state = MutableLiveData<ViewState>()

    val snackError = MutableLiveData<Event2<Throwable>>()

    val finish = MutableLiveData<Unit>()

    val snackInfo = MutableLiveData<Event2<Int>>()

    /**
     * Latest Content built from the form state. It stays null until the form first emits, and in
     * that case showData posts nothing, so an early error leaves the screen on Loading.
     */
    private var data: ViewState.Content? = null

    init {
        setUpChanges()
        setUpSaveEvents()
    }

    fun init() {
        viewModelScope.launch {
            val personalInfo = personalDataRepository.getPersonalInfo()
            personalDataForm.load(personalInfo)
        }
    }

    /**
     * Each form state is copied field by field into Content and posted at once, so every form
     * emission replaces any Loading state.
     */
    private fun setUpChanges() {
        viewModelScope.launch {
            personalDataForm.state().collect {
                data = ViewState.Content(
                    items = it.items,
                    saveButtonEnabled = it.saveButtonEnabled,
                    containsChanges = it.containsChanges,
                    scrollPosition = it.scrollPosition
                )
                showData()
            }
        }
    }

    /**
     * onSaveClick only calls save() on the form, and each PersonalInfo the form emits here starts
     * a separate save request.
     */
    private fun setUpSaveEvents() {
        viewModelScope.launch {
            personalDataForm.infoFlow()
                .collect {
                    savePersonalInfo(it)
                }
        }
    }

    /**
     * On failure the tracker logs an error and the previous content comes back. On success the
     * form receives result.value, but Loading is replaced only when the form next emits state.
     */
    fun onAvatarChoosed(avatar: Uri) {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            val result = imageUploaderRepository.uploadAvatar(avatar)
            if (!result.isSuccess) {
                settingsTracker.trackError()
                showError(result.error)
                return@launch
            }
            personalDataForm.onAvatarChanged(result.value)
            settingsTracker.trackSuccess()
            snackInfo.postValue(Event2(R.string.avatar_updated))
        }
    }

    /**
     * Follows the same flow as upload, but passes null to the form as the new avatar and shows the
     * same avatar_updated message.
     */
    fun onRemoveAvatar() {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            val result = imageUploaderRepository.removeAvatar()
            if (!result.isSuccess) {
                settingsTracker.trackError()
                showError(result.error)
                return@launch
            }
            personalDataForm.onAvatarChanged(null)
            settingsTracker.trackSuccess()
            snackInfo.postValue(Event2(R.string.avatar_updated))
        }
    }

    fun onInputChanged(item: RequisitesItem, value: String?) {
        viewModelScope.launch {
            personalDataForm.onInputChanged(item, value)
        }
    }

    fun onGenderChanged(item: PersonalDataItem.GenderItem, value: GenderValue?) {
        viewModelScope.launch {
            personalDataForm.onGenderChanged(item, value)
        }
    }

    fun onDateChoosed(dateItem: DateItemValue, value: LocalDateValue?) {
        viewModelScope.launch {
            personalDataForm.onDateChoosed(dateItem, value)
        }
    }

    fun onSaveClick() {
        viewModelScope.launch {
            personalDataForm.save()
        }
    }

    /**
     * Success posts finish rather than new content, so the screen stays on Loading until finish is
     * handled.
     */
    private fun savePersonalInfo(info: PersonalInfo) {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            val result = personalDataRepository.savePersonalInfo(info)
            handleResult(result, {
                settingsTracker.trackSuccess()
                finish.postValue(Unit)
            }, {
                settingsTracker.trackError()
                showError(it)
            })
        }
    }

    /**
     * After the repository refresh succeeds, init() reads the info again and reloads the form. On
     * failure the old content comes back with the error.
     */
    fun refresh() {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            val result = personalDataRepository.refreshPersonalInfo()
            handleResult(result, {
                init()
            }, {
                showError(it)
            })
        }
    }

    /**
     * The phone comes from the account info rather than from the personal data repository.
     */
    fun refreshPhone() {
        viewModelScope.launch {
            personalDataForm.refreshPhone(accountInfoProvider.getPhone())
        }
    }

    private fun showData() {
        data?.let {
            state.postValue(it)
        }
    }

    /**
     * showData runs first so Loading is replaced by the last content even when the form takes the
     * error. A null error that the form does not handle becomes a generic Exception.
     */
    private fun showError(error: Throwable?) {
        showData()
        viewModelScope.launch {
            // Errors the form can attach to its fields are not shown in the snackbar
            if (personalDataForm.handleError(error)) return@launch
            snackError.postValue(Event2(error ?: Exception("Something went wrong")))
        }
    }
}
