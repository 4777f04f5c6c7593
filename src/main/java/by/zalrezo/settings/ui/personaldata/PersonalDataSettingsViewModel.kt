/*
 * Drives a personal data settings screen. UI events enter through handleAction, which starts work
 * in viewModelScope and writes every result into one immutable state held in a MutableStateFlow
 * and exposed read-only as uiState. Loading and refreshing read private info, self-employed info
 * and two display toggles from PersonalDataRepository, format them with
 * SettingsPersonalDataFormatter and merge them into that state. Edits go through validateChanges,
 * which picks the private or the self-employed validation path by the state's type. Saves, avatar
 * uploads and removals report their outcome through analytics and, on failure, through setError,
 * while small setters toggle dialog and bottom-sheet flags.
 */
package by.zalrezo.settings.ui.personaldata

import analytics.AnalyticsTracker
import android.net.Uri
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.backend.entity.SelfEmployedInfo
import by.zalrezo.settings.data.ImageUploaderRepository
import by.zalrezo.settings.data.PersonalDataRepository
import by.zalrezo.settings.data.formatter.SettingsPersonalDataFormatter
import by.zalrezo.settings.data.validator.SettingsPersonalDataValidator
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.PersonalDataSettingsState
import app.personaldata.settings.ValidatedField
import app.privacy.PersonalInfo
import settingsanalytics.PersonalRecommendationsChanged
import app.settings.analytics.SettingsAnalytics
import settingsanalytics.TotalSalesCounterChanged

class PersonalDataSettingsViewModel(
    private val personalDataRepository: PersonalDataRepository,
    private val settingsTracker: SettingsAnalytics,
    private val tracker: AnalyticsTracker,
    private val imageUploaderRepository: ImageUploaderRepository,
    private val settingsPersonalDataFormatter: SettingsPersonalDataFormatter,
    private val settingsPersonalDataValidator: SettingsPersonalDataValidator,
) : BaseViewModel() {

    /**
     * Every write goes through update with a copy of the latest state, so coroutines launched here
     * apply their changes atomically instead of overwriting each other with a stale snapshot.
     */
    private val _uiState = MutableStateFlow(PersonalDataSettingsState())
    /**
     * Read-only view for the UI; only this class can change the state.
     */
    val uiState: StateFlow<PersonalDataSettingsState> = _uiState.asStateFlow()

    /**
     * Loading is set before the coroutine starts, so the first state the UI sees after Init
     * already shows it. It is cleared only after loadUserInfo returns, which means both view
     * tracking and the load happen while the indicator is shown.
     */
    private fun init() {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            settingsTracker.trackPersonalDataView()
            loadUserInfo()
            _uiState.update { it.copy(loading = false) }
        }
    }

    /**
     * Uses the refreshing flag rather than loading. On success the data is re-read into state
     * through loadUserInfo, and refreshing is cleared only after that read. On failure the flag is
     * cleared first and the error is then stored.
     */
    private fun refresh() {
        viewModelScope.launch {
            _uiState.update { it.copy(refreshing = true) }
            personalDataRepository.refreshPersonalInfo()
                .onSuccess {
                    loadUserInfo()
                    _uiState.update { it.copy(refreshing = false) }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(refreshing = false) }
                    setError(error.toZalrezoBackendException())
                }
        }
    }

    private fun setError(error: ZalrezoBackendException?) {
        // Only the cause is stored. For a failure wrapped by toZalrezoBackendException, that cause
        // is the original throwable. A backend exception that has no cause is stored as itself.
        _uiState.update { it.copy(error = error?.cause ?: error) }
    }

    /**
     * In the non-PRIVATE path, the validator gets the edited field, the current self-employed data
     * and the rent flag. A null input re-checks the data without a new value. The returned inputs,
     * save-enabled flag and changes are applied in a single update. In the PRIVATE path, the
     * baseline is rebuilt from the repository and formatted the same way loadUserInfo does it, so
     * dataChanged compares the edited privateData against what the repository currently holds.
     */
    suspend fun validateChanges(input: ValidatedField? = null) {
        // Snapshot used to choose the path and to feed the validator. The later updates still read
        // the newest state.
        val currentState = _uiState.value
        if (currentState.type != PersonalDataSettingsType.PRIVATE) {
            val (inputs, selfEmployedSaveEnabled, changes) = settingsPersonalDataValidator.validSelfEmployedInputsAndChanges(
                input = input,
                personalSettingsSelfEmployedData = currentState.selfEmployedData,
                rentChecked = currentState.selfEmployedRentChecked,
            )
            _uiState.update { state ->
                state.applyInputs(
                    inputs = inputs,
                    selfEmployedSaveEnabled = selfEmployedSaveEnabled,
                    changes = changes,
                )
            }
        } else {
            val newPersonalUpdate = personalDataRepository.buildPrivateInfo()
            val newSelfUpdate = personalDataRepository.buildSelfEmployedInfo()
            val newCurrentPersonal = settingsPersonalDataFormatter.format(
                privateInfo = newPersonalUpdate,
                selfEmployedInfo = newSelfUpdate,
            )
            val (nameInput, dataChanged) = settingsPersonalDataValidator.validNameAndCheckEquals(
                input = input,
                personalData = newCurrentPersonal,
                personalSettingsPrivateData = currentState.privateData,
            )

            _uiState.update { state ->
                state.updateInput(
                    input = nameInput,
                    dataChanged = dataChanged,
                )
            }
        }
    }

    /**
     * Formats both infos into one personal data value and writes it together with the two toggles
     * in a single update, so the screen never mixes data from different loads.
     */
    suspend fun updateUserInfo(
        privateInfo: PersonalInfo,
        selfEmployedInfo: SelfEmployedInfo,
        showTotalSales: Boolean,
        showPersonalRecommendations: Boolean,
    ) {
        val personalData = settingsPersonalDataFormatter.format(
            privateInfo = privateInfo,
            selfEmployedInfo = selfEmployedInfo,
        )
        _uiState.update { state ->
            state.updatePersonalData(
                personalData = personalData,
                showTotalSalesCounter = showTotalSales,
                showPersonalRecommendations = showPersonalRecommendations,
            )
        }
    }

    /**
     * The rent flag is stored before validateChanges runs with no input. Validation reads the flag
     * from state, so the save-enabled result reflects the new checkbox value.
     */
    fun changeRentChecked(checked: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(selfEmployedRentChecked = checked) }
            validateChanges()
        }
    }

    /**
     * Hides the avatar actions bottom sheet, which showValidationError shows.
     */
    fun clearPhoneFlags() {
        _uiState.update {
            it.copy(avatarActionsBottomSheet = false)
        }
    }

    /**
     * Hides the date picker, which markCityInvalid shows.
     */
    fun clearRecommendationFlags() {
        _uiState.update {
            it.copy(datePickerDialog = false)
        }
    }

    /**
     * Clears the stored error and is dispatched for CloseError.
     */
    fun clearSelfEmployedFlags() {
        _uiState.update {
            it.copy(error = null)
        }
    }

    /**
     * Hides the gender picker bottom sheet, which markPhoneInvalid shows.
     */
    fun clearSalesFlags() {
        _uiState.update {
            it.copy(genderPickerBottomSheet = false)
        }
    }

    /**
     * Hides the self-employed exit bottom sheet, which markRecommendationsError shows.
     */
    fun clearCityFlags() {
        _uiState.update {
            it.copy(selfEmployedExitBottomSheet = false)
        }
    }

    /**
     * Hides the bottom sheet that a successful saveSelfEmployedData opens.
     */
    fun clearDateFlags() {
        _uiState.update {
            it.copy(selfEmployedSavedBottomSheet = false)
        }
    }

    /**
     * Clears vatError, which markAccountBlocked sets.
     */
    fun clearGenderFlags() {
        _uiState.update {
            it.copy(vatError = false)
        }
    }

    /**
     * avatarLoading stays true while the removal runs. On success the avatar link is cleared and
     * loading is turned off in one update. On failure only loading is reset and the error is
     * stored. Both outcomes are reported with the changes-saved analytics events.
     */
    fun deletePhoto() {
        viewModelScope.launch {
            _uiState.update { it.copy(avatarLoading = true) }
            imageUploaderRepository.removeImage()
                .onSuccess {
                    settingsTracker.trackChangesSavedClick()
                    _uiState.update { state ->
                        state.updateAvatar(
                            avatar = "",
                            avatarLoading = false,
                        )
                    }
                }
                .onFailure { error ->
                    settingsTracker.trackChangesSavedError()
                    _uiState.update { it.copy(avatarLoading = false) }
                    setError(error.toZalrezoBackendException())
                }
        }
    }

    /**
     * Four repository reads run one after another in this order, and their results are passed to
     * updateUserInfo. This is a suspend function, so callers must already be inside a coroutine,
     * as init and refresh are.
     */
    suspend fun loadUserInfo() {
        val personalUserInfo = personalDataRepository.buildPrivateInfo()
        val selfEmployedInfo = personalDataRepository.buildSelfEmployedInfo()
        val totalSalesSettings = personalDataRepository.loadTotalSalesSettings()
        val personalRecommendationsSettings = personalDataRepository.isPersonalRecommendationsEnabled()
        updateUserInfo(
            privateInfo = personalUserInfo,
            selfEmployedInfo = selfEmployedInfo,
            showTotalSales = totalSalesSettings,
            showPersonalRecommendations = personalRecommendationsSettings,
        )
    }

    /**
     * Re-reads only the phone from the repository and formats it, leaving every other field as it
     * is.
     */
    fun refreshPhone() {
        viewModelScope.launch {
            _uiState.update { state ->
                val phone = settingsPersonalDataFormatter.formatPhone(personalDataRepository.buildPrivateInfo().phone)
                state.updatePhone(phone = phone)
            }
        }
    }

    /**
     * Chooses the save by the type current at the moment of the call. Each save launches its own
     * coroutine, so this outer launch only picks one.
     */
    fun saveData() {
        viewModelScope.launch {
            if (_uiState.value.type == PersonalDataSettingsType.PRIVATE) {
                savePrivateData()
            } else {
                saveSelfEmployedData()
            }
        }
    }

    /**
     * On success the shown toggle comes from the accountSettings of the returned value, falling
     * back to false when it is absent, while analytics records the requested value. A failure is
     * only logged and the state keeps its old toggle.
     */
    fun savePersonalRecommendationsSettings(showPersonalRecommendations: Boolean) {
        viewModelScope.launch {
            personalDataRepository.savePersonalRecommendationSettings(showPersonalRecommendations)
                .onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            showPersonalRecommendations =
                                it.accountSettings?.showRecommendations ?: false,
                        )
                    }
                    tracker.track(
                        PersonalRecommendationsChanged(showPersonalRecommendations),
                    )
                }
                .onFailure { error ->
                    ErrorLogger.instance.log(
                        "Error SavePersonalRecommendationsSettings: " + error.toZalrezoBackendException(),
                    )
                }
        }
    }

    /**
     * The snapshot is taken before loading is set, so the data saved is what was on screen when
     * the save started. On success, finish and finishWithSave are set together with clearing
     * loading.
     */
    fun savePrivateData() {
        viewModelScope.launch {
            val currentState = _uiState.value
            _uiState.update { it.copy(loading = true) }
            val privateInfo = settingsPersonalDataFormatter.getPrivateInfo(currentState.privateData)
            personalDataRepository.savePersonalInfo(privateInfo)
                .onSuccess {
                    settingsTracker.trackChangesSavedClick()
                    _uiState.update { it.copy(loading = false, finish = true, finishWithSave = true) }
                }
                .onFailure { error ->
                    settingsTracker.trackChangesSavedError()
                    _uiState.update { it.copy(loading = false) }
                    setError(error.toZalrezoBackendException())
                }
        }
    }

    /**
     * As in savePrivateData, the state snapshot is taken before loading is set, and the rent flag
     * is sent along with the self-employed data.
     */
    fun saveSelfEmployedData() {
        viewModelScope.launch {
            val currentState = _uiState.value
            _uiState.update { state ->
                state.copy(
                    loading = true,
                )
            }
            val selfEmployedData = settingsPersonalDataFormatter.getSelfEmployedInfo(
                selfEmployedData = currentState.selfEmployedData,
                selfEmployedRentChecked = currentState.selfEmployedRentChecked,
            )
            personalDataRepository.saveSelfEmployedInfo(selfEmployedData)
                .onSuccess {
                    // The address counts as saved only when the saved city is non-empty. For
                    // example, a filled-in city sets selfEmployedAddressAlreadySaved to true,
                    // while an empty city leaves it false.
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            selfEmployedAlreadySaved = true,
                            selfEmployedAddressAlreadySaved = selfEmployedData.city.isNotEmpty(),
                            selfEmployedSavedBottomSheet = true,
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(loading = false) }
                    val zalrezoException = error.toZalrezoBackendException()
                    // Only this one backend code is sent to markAccountBlocked, which raises
                    // vatError, the flag cleared later by CloseVatError. Every other failure goes
                    // through setError.
                    if (zalrezoException.code != "ACM0009") {
                        setError(zalrezoException)
                    } else {
                        markAccountBlocked()
                    }
                }
        }
    }

    /**
     * The state and analytics change only on success. There is no failure branch, so the displayed
     * toggle keeps its old value.
     */
    fun saveTotalSalesSettings(showTotalSalesCounter: Boolean) {
        viewModelScope.launch {
            personalDataRepository.saveTotalSalesSettings(showTotalSalesCounter)
                .onSuccess {
                    _uiState.update { state ->
                        state.copy(showTotalSalesCounter = showTotalSalesCounter)
                    }
                    tracker.track(TotalSalesCounterChanged(showTotalSalesCounter))
                }
        }
    }

    /**
     * The picked millisecond value is formatted and the picker is closed in the same update. The
     * data is then re-checked so the changed flag accounts for the new date.
     */
    fun selectDate(date: Long) {
        viewModelScope.launch {
            val settingsDate = settingsPersonalDataFormatter.formatNewSelectedDate(date)
            _uiState.update { it.updateBirthDate(birthDate = settingsDate, datePickerDialog = false) }
            validateChanges()
        }
    }

    /**
     * The gender value is stored exactly as received and the data is then re-checked.
     */
    fun selectGender(gender: Int) {
        viewModelScope.launch {
            _uiState.update { it.updateGender(gender = gender) }
            validateChanges()
        }
    }

    /**
     * The link returned by the upload becomes the avatar. Failure resets only avatarLoading and
     * stores the error, so the previous avatar stays.
     */
    fun selectNewPhoto(avatar: Uri) {
        viewModelScope.launch {
            _uiState.update { it.copy(avatarLoading = true) }
            imageUploaderRepository.uploadImage(avatar)
                .onSuccess { avatarLink ->
                    settingsTracker.trackChangesSavedClick()
                    _uiState.update { state ->
                        state.updateAvatar(
                            avatar = avatarLink,
                            avatarLoading = false,
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(avatarLoading = false) }
                    settingsTracker.trackChangesSavedError()
                    setError(error.toZalrezoBackendException())
                }
        }
    }

    fun showValidationError() {
        _uiState.update {
            it.copy(
                avatarActionsBottomSheet = true,
            )
        }
    }

    fun markCityInvalid() {
        _uiState.update {
            it.copy(
                datePickerDialog = true,
            )
        }
    }

    fun markAccountBlocked() {
        _uiState.update {
            it.copy(
                vatError = true,
            )
        }
    }

    fun markPhoneInvalid() {
        _uiState.update {
            it.copy(
                genderPickerBottomSheet = true,
            )
        }
    }

    fun markRecommendationsError() {
        _uiState.update {
            it.copy(
                selfEmployedExitBottomSheet = true,
            )
        }
    }

    /**
     * Passes the edited field to validation, which then stores it and updates the changed flag.
     */
    fun updateInput(input: ValidatedField) {
        viewModelScope.launch {
            validateChanges(input)
        }
    }

    /**
     * Switching type does not re-check anything. The next validateChanges call picks its path from
     * the new type.
     */
    fun setType(type: PersonalDataSettingsType) {
        _uiState.update { state ->
            state.copy(type = type)
        }
    }

    /**
     * Re-checks the current state with no new input.
     */
    fun validateInput() {
        viewModelScope.launch {
            validateChanges()
        }
    }

    /**
     * Routes each event to exactly one handler. The show and close events map onto the flag
     * setters above; for example, ShowDatePicker calls markCityInvalid, which sets
     * datePickerDialog.
     */
    fun handleAction(action: PersonalDataEvent) {
        when (action) {
            PersonalDataEvent.Init -> init()
            PersonalDataEvent.Refresh -> refresh()
            PersonalDataEvent.SaveData -> saveData()
            PersonalDataEvent.RefreshPhone -> refreshPhone()
            PersonalDataEvent.CloseError -> clearSelfEmployedFlags()
            PersonalDataEvent.CloseVatError -> clearGenderFlags()
            is PersonalDataEvent.Input -> updateInput(action.input)
            is PersonalDataEvent.UpdateType -> setType(action.type)
            is PersonalDataEvent.SelfEmployedRentChecked -> changeRentChecked(action.checked)
            PersonalDataEvent.CloseSelfEmployedSavedBottomSheet -> clearDateFlags()
            PersonalDataEvent.ShowSelfEmployedExitBottomSheet -> markRecommendationsError()
            PersonalDataEvent.CloseSelfEmployedExitBottomSheet -> clearCityFlags()
            PersonalDataEvent.ShowDatePicker -> markCityInvalid()
            PersonalDataEvent.CloseDatePicker -> clearRecommendationFlags()
            is PersonalDataEvent.SelectDate -> selectDate(action.date)
            PersonalDataEvent.ShowGenderPickerBottomSheet -> markPhoneInvalid()
            PersonalDataEvent.CloseGenderPickerBottomSheet -> clearSalesFlags()
            is PersonalDataEvent.SelectGender -> selectGender(action.gender)
            PersonalDataEvent.ShowAvatarActionBottomSheet -> showValidationError()
            PersonalDataEvent.CloseAvatarActionBottomSheet -> clearPhoneFlags()
            is PersonalDataEvent.SelectNewPhoto -> selectNewPhoto(action.uri)
            is PersonalDataEvent.DeletePhoto -> deletePhoto()
            PersonalDataEvent.Validate -> validateInput()
            is PersonalDataEvent.ShowingTotalSalesCounterChanged ->
                saveTotalSalesSettings(action.isChecked)
            is PersonalDataEvent.ShowingPersonalRecommendationsChanged ->
                savePersonalRecommendationsSettings(action.isChecked)
            // Navigation events are handled by the fragment and never reach the view model.
            else -> {}
        }
    }
}

// Any failure that is not already a backend error is wrapped as its cause.
private fun Throwable.toZalrezoBackendException(): ZalrezoBackendException =
    this as? ZalrezoBackendException ?: ZalrezoBackendException(cause = this)
