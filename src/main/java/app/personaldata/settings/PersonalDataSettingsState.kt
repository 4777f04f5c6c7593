/*
 * Holds the whole personal data settings screen as an immutable data class whose update methods
 * each return a changed copy, so callers must keep the returned value. updatePersonalData fills
 * the state from loaded PersonalData. applyInputs folds validation results into the self-employed
 * form. The smaller methods change one private field, sometimes together with a dialog or loading
 * flag. Text inputs are filled in place with setTextAndPlaceCursorAtEnd rather than replaced
 * through copy.
 */
package app.personaldata.settings

import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import personal.PersonalData
import kotlin.ranges.IntRange as YearRange
import settings.date.SettingsDate

/**
 * Defaults describe a fresh screen: private type, nothing loading and both display switches on.
 * todayMillis is read from the clock only when a state is built without it; copy keeps the current
 * value, so it stays fixed across updates unless passed explicitly. yearRange IntRange(0, 0)
 * contains only 0 until updatePersonalData sets the loaded range.
 */
data class PersonalDataSettingsState(
    val finish: Boolean = false,
    val finishWithSave: Boolean = false,
    val privateSaveEnabled: Boolean = false,
    val selfEmployedRentChecked: Boolean = false,
    val selfEmployedSaveEnabled: Boolean = false,
    val selfEmployedChanges: Boolean = false,
    val loading: Boolean = false,
    val avatarLoading: Boolean = false,
    val refreshing: Boolean = false,
    val error: Throwable? = null,
    val vatError: Boolean = false,
    val type: PersonalDataSettingsType = PersonalDataSettingsType.PRIVATE,
    val selfEmployedAlreadySaved: Boolean = false,
    val selfEmployedAddressAlreadySaved: Boolean = false,
    val selfEmployedSavedBottomSheet: Boolean = false,
    val selfEmployedExitBottomSheet: Boolean = false,
    val privateData: PersonalSettingsPrivateData = PersonalSettingsPrivateData(),
    val selfEmployedData: SelfEmployedData = SelfEmployedData(),
    val datePickerDialog: Boolean = false,
    val todayMillis: Long = System.currentTimeMillis(),
    val yearRange: YearRange = YearRange(0, 0),
    val genderPickerBottomSheet: Boolean = false,
    val avatarActionsBottomSheet: Boolean = false,
    val showTotalSalesCounter: Boolean = true,
    val showPersonalRecommendations: Boolean = true
) {
    /**
     * Sets the avatar and avatarLoading in one copy, so both change in a single state update while
     * every other field carries over.
     */
    fun updateAvatar(avatar: String, avatarLoading: Boolean): PersonalDataSettingsState {
        return copy(
            avatarLoading = avatarLoading,
            privateData = privateData.copy(avatar = avatar)
        )
    }

    /**
     * Lets one call both store the chosen date and set the datePickerDialog flag to the value the
     * caller passes.
     */
    fun updateBirthDate(
        birthDate: SettingsDate,
        datePickerDialog: Boolean
    ): PersonalDataSettingsState {
        return copy(
            datePickerDialog = datePickerDialog,
            privateData = privateData.copy(birthDate = birthDate)
        )
    }

    /**
     * The gender Int is stored as given, with no range check here.
     */
    fun updateGender(gender: Int): PersonalDataSettingsState {
        return copy(privateData = privateData.copy(gender = gender))
    }

    fun updatePhone(phone: String): PersonalDataSettingsState {
        return copy(privateData = privateData.copy(phone = phone))
    }

    /**
     * Only the error of the validated input is kept, as nameError; privateSaveEnabled is not
     * computed here but mirrors the caller's dataChanged.
     */
    fun updateInput(input: ValidatedField, dataChanged: Boolean): PersonalDataSettingsState {
        return copy(
            privateSaveEnabled = dataChanged,
            privateData = privateData.copy(
                nameError = input.error
            )
        )
    }

    @Suppress("LongMethod", "ComplexMethod")
    fun applyInputs(
        inputs: List<ValidatedField>,
        selfEmployedSaveEnabled: Boolean,
        changes: Boolean
    ): PersonalDataSettingsState {
        // Starts from the current self-employed data and copies it once per matching input, so for
        // a repeated field type the last one in the list wins, e.g. VatField errors e1 then null
        // leave vatError null. An empty list keeps the data unchanged but still sets the two flags
        // below.
        var selfEmployedDataUpdated = selfEmployedData.copy()
        inputs.forEach { input ->
            when (input) {
                is ValidatedField.VatField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        vatError = input.error
                    )
                }
                is ValidatedField.SelfEmployedNameField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        nameError = input.error
                    )
                }
                is ValidatedField.SurnameField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        surNameError = input.error
                    )
                }
                is ValidatedField.MiddleNameField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        middleNameError = input.error
                    )
                }
                is ValidatedField.AddressField.CityField -> {
                    // Address inputs differ from the name inputs: city, street and house store
                    // values, while house number and room only pass their errors.
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        city = input.city
                    )
                }
                is ValidatedField.AddressField.StreetField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        street = input.street
                    )
                }
                is ValidatedField.AddressField.HouseField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        house = input.house
                    )
                }
                is ValidatedField.AddressField.HouseNumberField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        houseInputError = input.houseError
                    )
                }
                is ValidatedField.AddressField.RoomField -> {
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        roomError = input.roomError
                    )
                }
                is ValidatedField.AddressField.IndexField -> {
                    // A null text is stored as an empty string.
                    selfEmployedDataUpdated = selfEmployedDataUpdated.copy(
                        index = input.text.orEmpty()
                    )
                }
                else -> {}
            }
        }
        // Both flags come from the caller, not from the inputs, so they are set even when no input
        // matched.
        return copy(
            selfEmployedSaveEnabled = selfEmployedSaveEnabled,
            selfEmployedChanges = changes,
            selfEmployedData = selfEmployedDataUpdated
        )
    }

    @Suppress("LongParameterList")
    fun updatePersonalData(
        personalData: PersonalData,
        showTotalSalesCounter: Boolean,
        showPersonalRecommendations: Boolean
    ): PersonalDataSettingsState {
        val yearRange = personalData.yearRange
        val personalPrivateData = personalData.personalPrivateData
        val personalSelfEmployedData = personalData.personalSelfEmployedData
        // Fields not named here, such as loading, error, type and the sheet flags, keep their
        // current values.
        val state = copy(
            selfEmployedRentChecked = personalSelfEmployedData.rentChecked,
            selfEmployedAlreadySaved = personalSelfEmployedData.surName.isNotEmpty(),
            selfEmployedAddressAlreadySaved = personalSelfEmployedData.house.name.isNotEmpty(),
            privateData = privateData.copy(
                phone = personalPrivateData.phone,
                email = personalPrivateData.email,
                avatar = personalPrivateData.avatar,
                accountType = personalPrivateData.accountType,
                gender = personalPrivateData.gender,
                birthDate = personalPrivateData.birthDate
            ),
            selfEmployedData = selfEmployedData.copy(
                city = personalSelfEmployedData.city,
                street = personalSelfEmployedData.street,
                house = personalSelfEmployedData.house,
                index = personalSelfEmployedData.index
            ),
            yearRange = yearRange,
            showTotalSalesCounter = showTotalSalesCounter,
            showPersonalRecommendations = showPersonalRecommendations
        ).also {
            // Text fields of the current state are filled with the loaded values
            privateData.name.setTextAndPlaceCursorAtEnd(personalPrivateData.name)
            // The self-employed surname, middle name, name, VAT and room are written into the text
            // inputs, while city, street, house and index were already set through copy above.
            selfEmployedData.surName.setTextAndPlaceCursorAtEnd(personalSelfEmployedData.surName)
            selfEmployedData.middleName.setTextAndPlaceCursorAtEnd(personalSelfEmployedData.middleName)
            selfEmployedData.name.setTextAndPlaceCursorAtEnd(personalSelfEmployedData.name)
            selfEmployedData.vat.setTextAndPlaceCursorAtEnd(personalSelfEmployedData.vat)
            selfEmployedData.room.setTextAndPlaceCursorAtEnd(personalSelfEmployedData.room)
        }
        // Returned only after the in-place text updates have run, so those writes are done by the
        // time the caller receives the copied state.
        return state
    }
}
