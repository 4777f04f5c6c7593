/*
 * Drives the profile-editing screen: ProfileFormUiMapper builds and edits the form items, and this
 * view model wires the mapper's callbacks to LiveData the screen observes, turns user actions into
 * mapper calls and posts each returned item list as State.Data. ProfileRepository supplies the
 * cached account and the region and area lookups. On creation the cached account is shown before a
 * server refresh starts. Most handlers first emit clearFocus, then run the mapper call in
 * viewModelScope. The location lookup sends failures to handleException, which posts State.Error.
 */
package by.zalrezo.profile.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import by.zalrezo.profile.data.ProfileRepository
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.profile.ui.data.ProfileFormUiMapper
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import javax.inject.Inject

class ProfileVM @Inject constructor(
        internal val profileFormUiMapper: ProfileFormUiMapper,
        internal val profileRepository: ProfileRepository
) : BaseViewModel() {

    /**
     * Screen content: Data carries the current form items, while Error and Progress carry nothing.
     * Every Data posted in this class keeps the defaults, isShowSuccess false and scrollPosition
     * null.
     */
    sealed class State {
        class Data(
                val formItems: List<ProfileFormItem>,
                val isShowSuccess: Boolean = false,
                val scrollPosition: Int? = null
        ) : State()

        object Error : State()
        object Progress : State()
    }

    /**
     * Payload for showChooseLocation: the regions to pick from, plus the currently chosen region
     * and area, either of which may be null.
     */
    data class ChooseLocation(
            val regions: List<RegionEntity>,
            val chosenRegion: RegionEntity? = null,
            val chosenArea: AreaEntity? = null
    )

    val showPhotoChooser = MutableLiveData<Event<Unit>>()
    val showVerification = MutableLiveData<Event<Unit>>()
    val showChangePassword = MutableLiveData<Event<Unit>>()
    val showRefresh = MutableLiveData<Event<Boolean>>()
    val showChooseLocation = MutableLiveData<Event<ChooseLocation>>()
    val showSaveDialog = MutableLiveData<Event<Unit>>()
    /**
     * Starts as true, so a back press before the mapper reports visibility opens the save dialog
     * instead of leaving the screen.
     */
    val showSaveButton = MutableLiveData<Boolean>().apply { value = true }
    val back = MutableLiveData<Unit>()
    val clearFocus = MutableLiveData<Event<Unit>>()
    val state = MutableLiveData<State>()
    val logout = MutableLiveData<Event<Unit>>()

    init {
        // The callbacks are attached before the initial load below, so mapper events raised while
        // the form is mapped already reach these LiveData. A living-place tap clears focus first,
        // then opens the location flow.
        profileFormUiMapper.onChangeLivingPlace = {
            clearFocus.postValue(Event(Unit))
            onChooseLocation()
        }

        profileFormUiMapper.onChangePassword = {
            showChangePassword.postValue(Event(Unit))
        }

        profileFormUiMapper.onAvatarAddListener = {
            showPhotoChooser.postValue(Event(Unit))
        }

        profileFormUiMapper.onAvatarDeleteListener = {
            removeAvatar()
        }

        profileFormUiMapper.onVerifyPhone = { onVerifyPhone() }

        profileFormUiMapper.onSaveButtonVisibilityListener = {
            showSaveButton.postValue(it)
        }

        // Show the locally cached account first, then refresh from the server
        viewModelScope.launch {
            val accData = profileRepository.getLocalAccount()
            state.postValue(State.Data(profileFormUiMapper.mapFormItem(accData)))
            // showRefresh true goes out before refresh starts; handleException later sends false.
            showRefresh.postValue(Event(true))
            refresh()
        }
    }

    fun refresh() {
        // This assigns value directly, so refresh must run on the main thread, because
        // LiveData.setValue throws on other threads.
        clearFocus.value = Event(Unit)
        viewModelScope.launch { refreshProfile() }
    }

    fun onBackClicked() {
        // Reads showSaveButton.value, which the mapper callback updates through postValue, so a
        // visibility change still queued for the main thread is not seen here.
        if (showSaveButton.value == true) showSaveDialog.postValue(Event(Unit)) else back.postValue(
            Unit)
    }

    /**
     * Same as submit with backOnSuccess set to true.
     */
    fun submitAndLogout() = submit(true)

    fun submit(backOnSuccess: Boolean = false) {
        clearFocus.value = Event(Unit)
        // The submit work runs in SubmitCoroutine, which receives this view model and the flag.
        viewModelScope.launch { SubmitCoroutine(this@ProfileVM, backOnSuccess).execute() }
    }

    fun loadImage(uri: Uri) {
        viewModelScope.launch { uploadImage(uri) }
    }

    fun onAvatarAction(avatarItem: ProfileFormItem.Avatar) {
        clearFocus.value = Event(Unit)
        // Unlike most handlers, this runs synchronously and posts no state itself.
        profileFormUiMapper.onAvatarAction(avatarItem)
    }

    fun onSelectClick(select: ProfileFormItem.Select) {
        clearFocus.value = Event(Unit)
        profileFormUiMapper.onSelectClick(select)
    }

    fun onPhoneChanged(phone: ProfileFormItem.Phone, value: String) {
        // Posts no state here, and any value the mapper returns is discarded.
        viewModelScope.launch { profileFormUiMapper.onPhoneChanged(phone, value) }
    }

    fun onPhoneFocusChanged(phone: ProfileFormItem.Phone, focus: Boolean) {
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onPhoneFocusChanged(phone, focus)))
        }
    }

    fun onPhoneAdd() {
        clearFocus.value = Event(Unit)
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onPhoneAdded()))
        }
    }

    fun onSelectClear(select: ProfileFormItem.Select) {
        // Uses postValue, unlike the other handlers, so the focus clear is queued rather than
        // applied at once.
        clearFocus.postValue(Event(Unit))
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onSelectClear(select)))
        }
    }

    fun onPhoneDeleted(phone: ProfileFormItem.Phone) {
        clearFocus.value = Event(Unit)
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onPhoneDeleted(phone)))
        }
    }

    fun onPhoneCleared(phone: ProfileFormItem.Phone, isFocused: Boolean) {
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onPhoneCleared(phone, isFocused)))
        }
    }

    fun onPhoneHide(hidePhone: ProfileFormItem.HidePhone) {
        clearFocus.value = Event(Unit)
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onPhoneHide(hidePhone)))
        }
    }

    fun onInputChanged(
            input: ProfileFormItem.Input,
            newValue: String?
    ) {
        viewModelScope.launch { profileFormUiMapper.onInputChanged(input, newValue) }
    }

    fun onVerifyPhone(verify: ProfileFormItem.Verify) {
        clearFocus.value = Event(Unit)
        viewModelScope.launch { profileFormUiMapper.onVerifyClick(verify) }
    }

    /**
     * Overload for Button items: despite the shared name, it calls onButtonClick and runs inside a
     * coroutine.
     */
    fun onSelectClick(button: ProfileFormItem.Button) {
        clearFocus.value = Event(Unit)
        viewModelScope.launch { profileFormUiMapper.onButtonClick(button) }
    }

    fun onLockedInputClick(lockedInput: ProfileFormItem.LockedInput) {
        clearFocus.value = Event(Unit)
        viewModelScope.launch { profileFormUiMapper.onLockedInputClick(lockedInput) }
    }

    fun onDateSelected(date: ProfileFormItem.Date, newDate: LocalDate) {
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onDateChanged(date, newDate)))
        }
    }

    fun onSpinnerChoosed(spinner: ProfileFormItem.Spinner, position: Int) {
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onSpinnerChoosed(spinner, position)))
        }
    }

    fun onSpinnerClear(spinner: ProfileFormItem.Spinner) {
        clearFocus.value = Event(Unit)
        viewModelScope.launch {
            state.postValue(State.Data(profileFormUiMapper.onSpinnerClear(spinner)))
        }
    }

    fun onLocationChoosed(
            regionId: String?,
            areaId: String?
    ) {
        viewModelScope.launch {
            // The two lookups run one after the other, and the area lookup still runs when the
            // region lookup has failed.
            val region = profileRepository.getRegionById(regionId)
            val area = profileRepository.getAreaById(areaId)

            // State is posted only when both succeed. Otherwise the first available exception is
            // passed on: if only the area lookup fails, its exception is used; if both fail, the
            // region's wins; if neither result holds an exception, a plain Exception is created.
            if (region.isSuccess && area.isSuccess) {
                val save = region.getOrNull()
                val sa = area.getOrNull()

                state.postValue(State.Data(profileFormUiMapper.handleLocationResponse(save, sa)))
            } else {
                handleException(region.exceptionOrNull()
                                        ?: area.exceptionOrNull() ?: java.lang.Exception())
            }
        }
    }

    fun onLogoutButtonClicked() {
        viewModelScope.launch { logoutUser() }
    }

    /**
     * Reached through the mapper's onVerifyPhone callback; it sets value directly, so it expects
     * the main thread.
     */
    private fun onVerifyPhone() {
        showVerification.value = Event(Unit)
    }

    private fun removeAvatar() {
        viewModelScope.launch { removeAvatarData() }
    }

    private fun onChooseLocation() {
        viewModelScope.launch { chooseLocationData() }
    }

    /**
     * Hides the refresh indicator and replaces the form with State.Error, whatever throwable is
     * passed in.
     */
    internal fun handleException(
            throwable: Throwable
    ) {
        showRefresh.postValue(Event(false))
        state.postValue(State.Error)
    }
}
