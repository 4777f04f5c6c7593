/*
 * Drives a multi-step card-issue form. It keeps the screen state in a state flow, turns UI events
 * into state changes, and sends one-off navigation and action requests as routes through a shared
 * flow. emitEvent is the entry point for UI events and dispatches them to handlers. Those handlers
 * validate fields, open address-search sheets, switch steps or emit routes. The remaining public
 * methods are called from outside to reflect backend progress, errors, address suggestions and a
 * countdown. Text typed into the address search sheet goes to a separate flow that callers read
 * debounced. Most methods first read the current step by type and do nothing when it is a
 * different step.
 */
package by.zalrezo.card.ui.issue

import by.zalrezo.card.backend.entity.Address
import by.zalrezo.card.backend.entity.Country
import by.zalrezo.card.backend.entity.Validation
import by.zalrezo.card.data.AddressValue
import by.zalrezo.card.ui.issue.compose.*
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.AddressOption
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.Step
import by.zalrezo.resources.R
import app.util.ErrorMapper
import app.account.AccountInfo
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import app.navigation2.EmptyRoute
import app.navigation2.CloseScreen
import app.navigation2.Navigate
import app.navigation2.OpenPhone
import app.navigation2.OpenUrl
import app.navigation2.Route
import events.*
import formfield.CheckboxField
import formfield.FormField
import formfield.InputTextField
import formfield.SelectField
import pd.*
import app.route.Route as AppRoute
import validation2.Validators
import app.resources.StringProvider

/**
 * Owns the form state and the outgoing routes; resources supplies every error message and sheet
 * title, and accountInfo only prefills the phone field when the initial state is built.
 */
class ZalrezoIssueCardForm(
    private val resources: StringProvider,
    private val accountInfo: AccountInfo,
) {
    /**
     * Routes are one-off effects. With no replay, a route emitted while nothing collects is not
     * kept. The one extra buffer slot lets a single emit return without waiting for a slow
     * collector.
     */
    private val effects = MutableSharedFlow<Route>(extraBufferCapacity = 1)
    /**
     * Built by createInitialState during construction. This works because constructor properties
     * such as accountInfo are assigned before property initializers run.
     */
    private val uiState = MutableStateFlow(createInitialState())
    /**
     * Ten buffer slots let bursts of keystrokes be queued without suspending handleAddressQuery
     * while a collector is busy.
     */
    private val searchEvents = MutableSharedFlow<SearchAddressEvent>(extraBufferCapacity = 10)

    /**
     * Exposes the mutable flow itself, so anything holding it can emit routes as well as collect
     * them.
     */
    fun getEffects(): MutableSharedFlow<Route> = effects

    /**
     * Also exposed as mutable, so callers can write state directly, bypassing the handlers below.
     */
    fun getUiState(): MutableStateFlow<ZalrezoCardIssueScreenUiState> = uiState

    /**
     * A query passes only after 200 ms with no newer event. For example, "Mi" then "Min" typed 100
     * ms apart yields only "Min". distinctUntilChanged then drops an event equal in query and type
     * to the previous one. Each call builds a new flow over the same source.
     */
    fun getDebouncedSearchEvents(): Flow<SearchAddressEvent> =
        searchEvents.debounce(200L).distinctUntilChanged()

    /**
     * Starts on the personal-data step with loading on. The phone field is prefilled with the
     * account phone minus a leading "375", so "375291234567" becomes "291234567". A phone without
     * that prefix is kept whole, and a missing phone gives "".
     */
    fun createInitialState(): ZalrezoCardIssueScreenUiState {
        return ZalrezoCardIssueScreenUiState.Empty.copy(
            step = Step.InputPersonalData(),
        )
            .withLoading(true)
            .withPhoneNumber(accountInfo.phone?.removePrefix("375") ?: "")
    }

    /**
     * Handler names do not match the events one to one. Every TextChangeEvent goes to
     * handleAddressQuery, every CheckboxChangeEvent to onAddressFieldChanged, and every
     * SelectFieldChanged to onAddressSelectionCleared. Events not listed fall to else and change
     * nothing.
     */
    suspend fun emitEvent(event: UiEvent) {
        when (event) {
            is TextChangeEvent -> handleAddressQuery(event)
            is FocusChangeEvent -> onFieldChanged(event)
            is ButtonClickEvent -> handleNavigationEvent(event)
            is CheckboxChangeEvent -> onAddressFieldChanged(event)
            is SelectFieldChanged -> onAddressSelectionCleared(event)
            is UrlClickEvent -> handleOpenUrl(event)
            is BackPressed -> onBackPressed()
            is ModalBottomSheetClosed -> onModalBottomSheetClosed()
            is CloseSnackbar -> uiState.update { it.resetState() }
            is TimerCountedDown -> resetPersonalData()
            is MsiAuthorizationPassed -> uiState.update {
                // The CheckAuthorization route is emitted, and the form then moves to a newly
                // built Agreement step.
                effects.emit(CheckAuthorization)
                it.navigateToStep(Step.Agreement())
            }

            is CountryClickEvent -> onAddressSelected(event)
            is ModalBottomSheetClose -> uiState.update { it.showDefaultSheet() }
            // Matched as a singleton object and deliberately does nothing here.
            ZalrezoCardIssueSuccess -> Unit
            is MsiAuthorizationCancelled -> {
                // Asks for card initialization again and returns the form to a newly built
                // personal-data step.
                effects.emit(InitializeCard)
                uiState.update { it.navigateToStep(Step.InputPersonalData()) }
            }

            is PhoneClickEvent -> effects.emit(OpenPhone(event.phone))
            else -> Unit
        }
    }

    /**
     * The sheet type is checked before showDefaultSheet replaces it. Only closing the
     * creation-success sheet navigates to the card screen; any other sheet just closes.
     */
    suspend fun onModalBottomSheetClosed() {
        if (uiState.value.modalBottomSheet is ModalBottomSheet.ProgressCreatingCardSuccess) {
            effects.emit(Navigate(AppRoute.Card))
        }
        uiState.update { it.showDefaultSheet() }
    }

    /**
     * Back with no sheet open asks the user to confirm leaving. Back over a closable sheet closes
     * it. A sheet whose isClosable is false makes back do nothing.
     */
    fun onBackPressed() {
        when {
            uiState.value.modalBottomSheet is ModalBottomSheet.None -> uiState.update {
                it.withModalBottomSheet(ModalBottomSheet.LeaveScreen())
            }

            uiState.value.modalBottomSheet.isClosable -> uiState.update { it.showDefaultSheet() }
            else -> Unit
        }
    }

    /**
     * Nothing is submitted if any address field fails. getAdditionalInfo returns null only when
     * the step is no longer AdditionalInfo, in which case no route is emitted either.
     */
    suspend fun onAdditionalInfoContinue() {
        if (!validateAddressSection()) return
        val additionalInfo = getAdditionalInfo()
        if (additionalInfo != null) effects.emit(AdditionalInfoSubmit(additionalInfo))
    }

    suspend fun onMsiContinue() {
        effects.emit(OpenCardFlow)
    }

    /**
     * Acts only on the Agreement step. The validated checkbox is written back either way, so a
     * previous error is cleared once the box is checked. SignOrder is emitted only when no error
     * is set.
     */
    suspend fun onCreateCard() {
        val step = uiState.value.step as? Step.Agreement
            ?: return
        val field = validateField(step.isAgreedCreateCard)

        uiState.update { it.withCheckboxField(field) }
        if (field.error.isNullOrEmpty()) {
            effects.emit(SignOrder)
        }
    }

    /**
     * An EmptyRoute goes out on every tap, before validation. Collectors therefore receive it
     * whether or not the data passes. AuthenticateUser follows only when every personal field
     * validates.
     */
    suspend fun handlePersonalDataContinueClick() {
        effects.emit(EmptyRoute())
        if (!validatePersonalData()) return
        val personalData = getPersonalData() ?: return
        effects.emit(AuthenticateUser(personalData))
    }

    /**
     * Only the sheet changes here; the step stays as it is.
     */
    fun showProgressSheet() = uiState.update { it.showProgressCreatingCard() }

    /**
     * Makes the same state change as finishIssue: move to the CreateCard step and show the success
     * sheet.
     */
    fun onCardCreated() = uiState.update { it.navigateToStep(Step.CreateCard).showProgressCreatingCardSuccess() }

    fun showSuccessSheet() = uiState.update { it.showProgressCreatingCardSuccess() }

    fun showError(error: Throwable) = uiState.update { it.withError(error) }

    fun showFailureSheet() = uiState.update { it.withModalBottomSheet(ModalBottomSheet.IssueCardFailed()) }

    fun setLoading(show: Boolean) = uiState.update { it.withLoading(show) }

    /**
     * The flag is passed unchanged to withFieldsProgress.
     */
    fun setSubmitEnabled(showProgress: Boolean) = uiState.update { it.withFieldsProgress(showProgress) }

    /**
     * true shows the progress sheet; false returns to the default sheet.
     */
    fun setBottomSheetShown(isShow: Boolean) = uiState.update { if (isShow) it.showProgressCreatingCard() else it.showDefaultSheet() }

    /**
     * Both arguments may be null. A null error is not logged but is still mapped by ErrorMapper to
     * a general message. The retry action, if any, is attached to that message.
     */
    fun handleError(error: Throwable? = null, retry: (() -> Unit)? = null) {
        if (error != null) ErrorLogger.log(error)
        uiState.update {
            it.withMessageAction(resources.getString(ErrorMapper.toErrorInfo(error).generalInfoRes), retry)
        }
    }

    fun finishIssue() = uiState.update { it.navigateToStep(Step.CreateCard).showProgressCreatingCardSuccess() }

    fun resetPersonalData() = uiState.update { it.navigateToStep(Step.InputPersonalData()) }

    /**
     * Sends the form back to a newly built MSI authorization step.
     */
    fun resetIssue() {
        uiState.update { it.navigateToStep(Step.AuthorizeMsi()) }
    }

    /**
     * Resets the step to fresh personal data and closes any open sheet in one update.
     */
    fun startIssueAgain() = uiState.update {
        it.navigateToStep(Step.InputPersonalData()).showDefaultSheet()
    }

    fun cancelLeaveScreen() = uiState.update { it.showDefaultSheet() }
    fun clearErrors() = uiState.update { it.resetState() }
    /**
     * Stores the toggled checkbox without an error. Only "absent_street" triggers recomputing the
     * address fields, because it controls whether the street inputs are active.
     */
    fun onAddressFieldChanged(event: CheckboxChangeEvent) {
        uiState.update { it.withCheckboxField(event.checkboxField.copy(error = null)) }
        when (event.checkboxField.id) {
            "absent_street" -> updateAddressValidation()
        }
    }

    /**
     * Fields are validated only when focus changes, and only on the personal-data step. The
     * validated copy replaces the stored one, so its error appears or disappears.
     */
    fun onFieldChanged(event: FocusChangeEvent) {
        if (uiState.value.step !is Step.InputPersonalData) return
        uiState.update { it.withInputTextField(validateField(event.textField)) }
    }

    /**
     * The new selection is stored, and its error is cleared only when a value is actually chosen.
     * An emptied picker keeps whatever error it carried. Address fields are then recomputed, since
     * the chosen country or town decides which inputs are active.
     */
    fun onAddressSelectionCleared(event: SelectFieldChanged) {
        uiState.update { state ->
            state.withSelectField(
                if (event.field.selectedValue != null) {
                    event.field.copy(error = null)
                } else {
                    event.field
                }
            )
        }
        updateAddressValidation()
    }

    /**
     * The tapped field id decides the sheet title and search type. Both town fields share one
     * title, and both country fields share another. An unknown id yields a null type and leaves
     * the state as it was.
     */
    fun onAddressSelected(event: CountryClickEvent) {
        uiState.update { state ->
            val (title, type) = when (event.field.id) {
                "registration_town" -> resources.getString(R.string.kufcard_step_additional_info_town) to SearchAddress.Type.TOWN
                "registration_street" -> resources.getString(R.string.kufcard_step_additional_info_street) to SearchAddress.Type.STREET
                "birthplace_country" -> resources.getString(R.string.kufcard_step_additional_info_country) to SearchAddress.Type.COUNTRY
                "birthplace_town" -> resources.getString(R.string.kufcard_step_additional_info_town) to SearchAddress.Type.TOWN
                "registration_country" -> resources.getString(R.string.kufcard_step_additional_info_country) to SearchAddress.Type.COUNTRY

                else -> "" to null
            }
            if (type != null) {
                state.openSearchAddress(type, title, event.field)
            } else {
                state
            }
        }
    }

    /**
     * Any text change clears that field's error. Only the search box in the address sheet also
     * queues a search query.
     */
    suspend fun handleAddressQuery(event: TextChangeEvent) {
        uiState.update { state ->
            state.withInputTextField(event.textField.copy(error = null))
        }

        when (event.textField.id) {
            "address_query" -> {
                // Read after the update above. The search type comes from the open SearchAddress
                // sheet, and no query is queued when a different sheet or none is open.
                val type = (uiState.value.modalBottomSheet as? SearchAddress)?.type
                if (type != null) {
                    searchEvents.emit(
                        SearchAddressEvent(
                            query = event.textField.value,
                            type = type
                        )
                    )
                }
            }
        }
    }

    /**
     * Always turns off the general loading flag and passes both flags to withProgress.
     */
    fun setSheetVisibility(
        show: Boolean,
        disableButton: Boolean,
    ) = uiState.update {
        it.withLoading(false).withProgress(show, disableButton)
    }

    /**
     * On the Agreement step this returns without touching state. On any other step it switches to
     * a newly built Agreement step.
     */
    fun clearAgreementError() {
        if (uiState.value.step is Step.Agreement) return
        uiState.update {
            it.navigateToStep(Step.Agreement())
        }
    }

    /**
     * Runs only when not already on AdditionalInfo, so repeated calls keep what the user entered.
     * Each address section is created only if its validation is requested. For example,
     * [BIRTH_ADDRESS] gives a birth section and a null registration section, which later
     * validation and submission then skip.
     */
    fun markValidations(validations: List<Validation>) {
        if (uiState.value.step is Step.AdditionalInfo) return
        uiState.update {
            it.navigateToStep(
                Step.AdditionalInfo(
                    birthAddress = Step.AdditionalInfo.BirthAddress()
                        .takeIf { Validation.BIRTH_ADDRESS in validations },
                    registrationAddress = Step.AdditionalInfo.RegistrationAddress()
                        .takeIf { Validation.REGISTRATION_ADDRESS in validations },
                )
            )
        }
    }

    /**
     * Every copy below is made from the step read once at the top. Each update therefore writes
     * fields based on that snapshot, not on values changed inside the same call.
     */
    fun updateAddressValidation() {
        (uiState.value.step as? Step.AdditionalInfo)?.apply {
            birthAddress?.apply {
                val country = birthPlaceTownCountry()

                // Belarusian towns are picked from the list, other countries take free text input
                when {
                    // No birth country yet: the town picker is shown but disabled, and the
                    // free-text town is hidden.
                    country == null -> {
                        uiState.update {
                            it
                                .withSelectField(birthPlaceTown.copy(enabled = false, visible = true))
                                .withInputTextField(birthPlaceTownInput.copy(visible = false))
                        }
                    }

                    country.countryCode == "BY" -> {
                        uiState.update {
                            it
                                .withSelectField(birthPlaceTown.copy(enabled = true, visible = true))
                                .withInputTextField(birthPlaceTownInput.copy(visible = false))
                        }
                    }

                    else -> {
                        uiState.update {
                            it
                                .withSelectField(birthPlaceTown.copy(enabled = false, visible = false))
                                .withInputTextField(birthPlaceTownInput.copy(visible = true))
                        }
                    }
                }
            }

            // Same idea for the registration address, which also governs street, house, building
            // and apartment fields.
            registrationAddress?.apply {
                val country = registrationCountry.selectedAddress()?.value

                when {
                    // No registration country yet: both pickers are shown but disabled, and both
                    // text inputs are hidden and disabled.
                    country == null -> {
                        uiState.update {
                            it
                                .withSelectField(registrationTown.copy(enabled = false, visible = true))
                                .withSelectField(registrationStreet.copy(enabled = false, visible = true))
                                .withInputTextField(
                                    registrationTownInput.copy(
                                        enabled = false,
                                        visible = false,
                                    )
                                )
                                .withInputTextField(
                                    registrationStreetInput.copy(
                                        enabled = false,
                                        visible = false,
                                    )
                                )
                        }
                    }

                    country.countryCode == "BY" -> {

                        // A town picked unlocks the street picker. Marking the street absent hides
                        // that picker. The hidden text inputs are enabled only when a street is
                        // picked and not marked absent. House, building and apartment numbers open
                        // once the street picker has non-empty value text. Example: town picked,
                        // no street, absent unchecked gives an enabled, visible street picker and
                        // closed house fields.
                        uiState.update { state ->

                            val isTown = registrationTown.selectedAddress() != null
                            val isStreet = registrationStreet.selectedAddress() != null &&
                                !registrationAbsentStreet.checked
                            val hasStreetText = !registrationStreet.value.isNullOrEmpty()

                            val isAbsentStreet = registrationAbsentStreet.checked
                            val isStreetActive = !isAbsentStreet

                            state
                                .withSelectField(registrationTown.copy(enabled = true, visible = true))
                                .withSelectField(registrationStreet.copy(enabled = isTown, visible = isStreetActive))
                                .withInputTextField(
                                    registrationTownInput.copy(
                                        enabled = isStreet,
                                        visible = false,
                                    )
                                )
                                .withInputTextField(
                                    registrationStreetInput.copy(
                                        enabled = isStreet,
                                        visible = false,
                                    )
                                )
                                .withInputTextField(registrationHouse.copy(enabled = hasStreetText))
                                .withInputTextField(registrationBuildingNumber.copy(enabled = hasStreetText))
                                .withInputTextField(registrationApartments.copy(enabled = hasStreetText))
                        }
                    }

                    else -> {
                        uiState.update {
                            // Abroad, the street text is editable only while the street is not
                            // marked absent. The town text field is always enabled.
                            val isStreetActive = !registrationAbsentStreet.checked

                            // House, building and apartment fields are not touched in this branch,
                            // so they keep their previous enabled values.
                            it
                                .withSelectField(registrationTown.copy(enabled = false, visible = false))
                                .withSelectField(registrationStreet.copy(enabled = false, visible = false))
                                .withInputTextField(
                                    registrationStreetInput.copy(
                                        enabled = isStreetActive,
                                        visible = true,
                                    )
                                )
                                .withInputTextField(
                                    registrationTownInput.copy(
                                        enabled = true,
                                        visible = true
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Null when no birth country is picked or the picked value is not an AddressOption.
     */
    private fun Step.AdditionalInfo.BirthAddress.birthPlaceTownCountry(): AddressValue? =
        birthPlaceCountry.selectedAddress()?.value

    /**
     * Returns null only off the AdditionalInfo step. Otherwise each section is null when it was
     * not requested or its country is missing or not a Country.
     */
    fun getAdditionalInfo(): AdditionalInfo? {
        val step = (uiState.value.step as? Step.AdditionalInfo) ?: return null
        return AdditionalInfo(
            birthPlaceInfo = step.birthAddress?.let { birthAddress ->
                val country = (birthAddress.birthPlaceCountry.selectedAddress()?.value?.address as? Country)
                // Town and street are taken only when the picked option wraps an Address. The raw
                // text inputs are read regardless of visibility. For example, a foreign country
                // with "Oslo" typed gives city null and cityRawInput "Oslo".
                val town = (birthAddress.birthPlaceTown.selectedAddress()?.value?.address as? Address)
                val townText = birthAddress.birthPlaceTownInput.value
                // The birth place is reported only with a country; a town without a country is
                // dropped.
                country?.let {
                    AdditionalInfo.BirthPlaceInfo(
                        country = it,
                        city = town,
                        cityRawInput = townText,
                    )
                }
            },
            registrationInfo = step.registrationAddress?.let { registrationAddress ->
                val registrationCountry =
                    (registrationAddress.registrationCountry.selectedAddress()?.value?.address as? Country)
                val registrationTown =
                    (registrationAddress.registrationTown.selectedAddress()?.value?.address as? Address)
                val registrationTownText = registrationAddress.registrationTownInput.value
                val registrationStreet =
                    (registrationAddress.registrationStreet.selectedAddress()?.value?.address as? Address)
                val registrationStreetText = registrationAddress.registrationStreetInput.value
                // House, building and apartment values are passed through as raw text, without
                // checks beyond validateAddressSection.
                val registrationHouse = registrationAddress.registrationHouse.value
                val registrationBuildingNumber = registrationAddress.registrationBuildingNumber.value
                val registrationApartments = registrationAddress.registrationApartments.value
                registrationCountry?.let {
                    AdditionalInfo.RegistrationInfo(
                        country = it,
                        city = registrationTown,
                        cityRawInput = registrationTownText,
                        street = registrationStreet,
                        streetRawInput = registrationStreetText,
                        house = registrationHouse,
                        buildingNumber = registrationBuildingNumber,
                        apartmentsNumber = registrationApartments,
                    )
                }
            },
        )
    }

    /**
     * Null when nothing is selected or the selection is some other option type.
     */
    fun SelectField.selectedAddress(): AddressOption? =
        selectedValue as? AddressOption

    /**
     * Returns true off the AdditionalInfo step. Each listed field is validated and written back,
     * so errors are cleared as well as set. No field stops the loop, so every error becomes
     * visible at once. The registration street is checked separately after the loop.
     */
    fun validateAddressSection(): Boolean {
        val step = uiState.value.step as? Step.AdditionalInfo ?: return true
        var isFormValid = true

        step.birthAddress?.let { birthAddress ->
            listOf(
                birthAddress.birthPlaceCountry,
                birthAddress.birthPlaceTown,
                birthAddress.birthPlaceTownInput,
            ).forEach { field ->
                when (val validatedField = validateField(field)) {
                    is SelectField -> {
                        if (!validatedField.error.isNullOrEmpty()) isFormValid = false
                        uiState.update { it.withSelectField(validatedField) }
                    }

                    is InputTextField -> {
                        if (!validatedField.error.isNullOrEmpty()) isFormValid = false
                        uiState.update { it.withInputTextField(validatedField) }
                    }

                    else -> Unit
                }
            }
        }

        step.registrationAddress?.let { registrationAddress ->
            listOf(
                registrationAddress.registrationApartments,
                registrationAddress.registrationCountry,
                registrationAddress.registrationHouse,
                registrationAddress.registrationTown,
                registrationAddress.registrationTownInput,
                registrationAddress.registrationBuildingNumber,
            ).forEach { field ->
                when (val validatedField = validateField(field)) {
                    is SelectField -> {
                        if (!validatedField.error.isNullOrEmpty()) isFormValid = false
                        uiState.update { it.withSelectField(validatedField) }
                    }

                    is InputTextField -> {
                        if (!validatedField.error.isNullOrEmpty()) isFormValid = false
                        uiState.update { it.withInputTextField(validatedField) }
                    }

                    else -> Unit
                }
            }

            val street = registrationAddress.registrationStreet
            val streetInput = registrationAddress.registrationStreetInput
            // The && operators bind before ||. The street fails when it is not marked absent and
            // either the picker is enabled with nothing selected, or the text input is visible and
            // empty. For example, a Belarusian address with a town but no street picked fails on
            // the picker.
            if (!registrationAddress.registrationAbsentStreet.checked &&
                (street.enabled && street.selectedAddress() == null || streetInput.visible && streetInput.isEmpty)
            ) {
                // The message and the field it is placed on follow whether the picker or the text
                // input is the visible one.
                val error = if (street.visible) {
                    resources.getString(R.string.kufcard_step_additional_info_street_error)
                } else {
                    resources.getString(R.string.kufcard_step_additional_info_street_text_error)
                }
                // The message lands on the picker whenever it is visible, and otherwise on the
                // text input.
                if (street.visible) {
                    uiState.update { it.withSelectField(street.copy(error = error)) }
                } else {
                    uiState.update { it.withInputTextField(streetInput.copy(error = error)) }
                }
                isFormValid = false
            }
        }
        return isFormValid
    }

    /**
     * The rule is chosen by runtime type and then by id. Ids with no rule come back unchanged.
     * Each branch returns a copy of the class it received, which is what the unchecked cast to T
     * relies on.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : FormField> validateField(field: T): T {
        when (field) {
            is InputTextField -> {
                var inputField: InputTextField = field
                when (inputField.id) {
                    "birthplace_town_input" -> {
                        // The free-text birth town is required only while it is enabled and
                        // visible. A hidden or disabled input passes and loses any error.
                        inputField = when {
                            inputField.isEmpty
                                    && inputField.enabled
                                    && inputField.visible -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_additional_info_town_text_error)
                            )

                            else -> inputField.copy(error = null)
                        }
                    }

                    "phone_number" -> {
                        // Emptiness is checked before format, so an empty phone gets the "empty"
                        // message rather than the format message.
                        inputField = when {
                            inputField.isEmpty -> inputField.copy(
                                error = resources.getString(R.string.kufcard_phone_number_error_empty)
                            )

                            !Validators.isValidPhone(inputField.value) -> inputField.copy(
                                error = resources.getString(R.string.kufcard_phone_number_error)
                            )

                            else -> inputField
                        }
                    }

                    "first_name" -> {
                        // Emptiness is checked first, then Validators.isValidName decides the
                        // format error. A valid name clears any earlier error.
                        inputField = when {
                            inputField.isEmpty -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_input_data_first_name_error_empty)
                            )

                            !Validators.isValidName(inputField.value) -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_input_data_first_name_error)
                            )

                            else -> inputField.copy(error = null)
                        }
                    }

                    "house" -> {
                        // The house number is required only while enabled; visibility is not
                        // considered.
                        inputField = when {
                            inputField.isEmpty
                                    && inputField.enabled -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_additional_info_house_error)
                            )

                            else -> inputField.copy(error = null)
                        }
                    }

                    "registration_town_input" -> {
                        // The same rule as the birth town text: required only while enabled and
                        // visible.
                        inputField = when {
                            inputField.isEmpty
                                    && inputField.enabled
                                    && inputField.visible -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_additional_info_town_text_error)
                            )

                            else -> inputField.copy(error = null)
                        }
                    }

                    "last_name" -> {
                        // Uses the same checks as the first name, with last-name messages.
                        inputField = when {
                            inputField.isEmpty -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_input_data_last_name_error_empty)
                            )

                            !Validators.isValidName(inputField.value) -> inputField.copy(
                                error = resources.getString(R.string.kufcard_step_input_data_last_name_error)
                            )

                            else -> inputField.copy(error = null)
                        }
                    }
                }

                return inputField as T
            }

            is CheckboxField -> {
                // Both agreement ids require the box to be checked. Other checkboxes, such as
                // "absent_street", are returned unchanged.
                var checkboxField: CheckboxField = field
                when (checkboxField.id) {
                    "agreement" -> {
                        checkboxField = when {
                            !checkboxField.checked -> {
                                checkboxField.copy(
                                    error = resources.getString(R.string.kufcard_step_input_data_agreement_checkbox_error)
                                )
                            }

                            else -> {
                                checkboxField.copy(error = null)
                            }
                        }
                    }

                    "agreement_card" -> {
                        checkboxField = when {
                            !checkboxField.checked -> {
                                checkboxField.copy(
                                    error = resources.getString(R.string.kufcard_step_agreement_checkbox_error)
                                )
                            }

                            else -> {
                                checkboxField.copy(error = null)
                            }
                        }
                    }
                }

                return checkboxField as T
            }

            is SelectField -> {
                // A picker passes when its value text is non-empty or it is disabled. For example,
                // the birth town picker disabled after a non-Belarusian country passes while
                // empty. The registration street has no rule here.
                var selectedField: SelectField = field
                when (selectedField.id) {
                    "birthplace_country" -> {
                        selectedField = when {
                            !selectedField.value.isNullOrEmpty() || !selectedField.enabled -> {
                                selectedField.copy(error = null)
                            }

                            else -> {
                                selectedField.copy(
                                    error = resources.getString(R.string.kufcard_step_additional_info_country_error)
                                )
                            }
                        }
                    }

                    "birthplace_town" -> {
                        selectedField = when {
                            !selectedField.value.isNullOrEmpty() || !selectedField.enabled -> {
                                selectedField.copy(error = null)
                            }

                            else -> {
                                selectedField.copy(
                                    error = resources.getString(R.string.kufcard_step_additional_info_town_error)
                                )
                            }
                        }
                    }

                    "registration_country" -> {
                        selectedField = when {
                            !selectedField.value.isNullOrEmpty() || !selectedField.enabled -> {
                                selectedField.copy(error = null)
                            }

                            else -> {
                                selectedField.copy(
                                    error = resources.getString(R.string.kufcard_step_additional_info_country_error)
                                )
                            }
                        }
                    }

                    "registration_town" -> {
                        selectedField = when {
                            !selectedField.value.isNullOrEmpty() || !selectedField.enabled -> {
                                selectedField.copy(error = null)
                            }

                            else -> {
                                selectedField.copy(
                                    error = resources.getString(R.string.kufcard_step_additional_info_town_error)
                                )
                            }
                        }
                    }
                }

                return selectedField as T
            }
        }
        // Reached only for field types other than the three handled above, which are returned as
        // given.
        return field
    }

    /**
     * Returns false off the personal-data step. Every field is checked with no early exit. Only
     * failing fields are written back to state; fields that pass keep their stored copies.
     */
    fun validatePersonalData(): Boolean {
        val step = uiState.value.step as? Step.InputPersonalData
            ?: return false
        var isFormValid = true

        val agreementValidated = validateField(step.isAgreed)
        if (!agreementValidated.error.isNullOrEmpty()) {
            uiState.update { it.withCheckboxField(agreementValidated) }
            isFormValid = false
        }

        listOf(step.lastName, step.firstName, step.phoneNumber).forEach { field ->
            val validatedField = validateField(field)
            if (!validatedField.error.isNullOrEmpty()) {
                uiState.update { it.withInputTextField(validatedField) }
                isFormValid = false
            }
        }
        return isFormValid
    }

    /**
     * The button id selects the action. "cancel_leave_screen" makes the same change as
     * cancelLeaveScreen, and unknown ids are ignored.
     */
    suspend fun handleNavigationEvent(event: ButtonClickEvent) {
        when (event.button.id) {
            "navigate_to_zalrezo_card_screen" -> effects.emit(Navigate(AppRoute.Card))
            "continue_msi" -> onMsiContinue()
            "continue_additional_info" -> onAdditionalInfoContinue()
            "continue" -> handlePersonalDataContinueClick()
            "create_card" -> onCreateCard()
            "retry" -> effects.emit(InitializeCard)
            "leave_screen" -> effects.emit(CloseScreen)
            "start_issue_again" -> startIssueAgain()
            "cancel_leave_screen" -> uiState.update { it.showDefaultSheet() }

            else -> Unit
        }
    }

    suspend fun handleOpenUrl(event: UrlClickEvent) {
        effects.emit(OpenUrl(event.url))
    }

    /**
     * Stores the remaining seconds; counting down is done elsewhere, and the TimerCountedDown
     * event resets the personal data.
     */
    fun updateTimer(seconds: Long) = uiState.update { it.withCountdownSeconds(seconds) }

    /**
     * Returns the cityCode of the picked registration town. It is null off the AdditionalInfo
     * step, without a registration section, or with no town picked.
     */
    fun getSelectedCityName(): String? {
        val registrationStep = (uiState.value.step as? Step.AdditionalInfo)
        val field = registrationStep?.registrationAddress?.registrationTown

        return field?.selectedAddress()?.value?.cityCode
    }

    /**
     * Copies the raw field values without validating them. Callers run validatePersonalData first,
     * as handlePersonalDataContinueClick does.
     */
    fun getPersonalData(): PersonalData? {
        val step = uiState.value.step as? Step.InputPersonalData ?: return null
        return PersonalData(
            lastName = step.lastName.value,
            firstName = step.firstName.value,
            phoneNumber = step.phoneNumber.value,
        )
    }

    /**
     * Option ids come from each value's hashCode, so equal values get equal ids. The third
     * argument compares each value's key with the id of the field returned by
     * getAddressSelectField.
     */
    fun handleAddressSuggestions(addressValues: List<AddressValue>) {
        uiState.update { zalrezoIssueCardScreenUiState ->
            zalrezoIssueCardScreenUiState.withAddressOptions(
                addressValues.map { addressValue ->
                    AddressOption(
                        addressValue.hashCode().toString(),
                        addressValue.name,
                        addressValue.key == zalrezoIssueCardScreenUiState.getAddressSelectField()?.id,
                        addressValue,
                    )
                }
            )
        }
    }

    /**
     * Either section is null when it was not requested or when no country was chosen for it.
     */
    data class AdditionalInfo(
        val birthPlaceInfo: BirthPlaceInfo?,
        val registrationInfo: RegistrationInfo?,
    ) {
        data class BirthPlaceInfo(
            val country: Country,
            val city: Address?,
            val cityRawInput: String?,
        )

        /**
         * Holds both the picked town and street and their typed text, because which one is filled
         * depends on the country.
         */
        data class RegistrationInfo(
            val country: Country,
            val city: Address?,
            val cityRawInput: String?,
            val street: Address?,
            val streetRawInput: String?,
            val house: String?,
            val buildingNumber: String?,
            val apartmentsNumber: String?,
        )
    }

    data class PersonalData(
        val lastName: String,
        val firstName: String,
        val phoneNumber: String,
    )

    /**
     * Being a data class, two events with the same query and type are equal, and that equality is
     * what distinctUntilChanged relies on.
     */
    data class SearchAddressEvent(
        val query: String,
        val type: SearchAddress.Type,
    )
}
