/*
 * Validates personal-settings input and reports whether the edited data is valid and whether it
 * differs or is filled in, producing ValidatedField records that carry the entered text and any
 * error. The name path checks the name with a rule and compares name, gender and birth date with
 * the saved PersonalData. The self-employed path first applies the incoming field edit to the
 * self-employed data, then validates every field and checks the address against the rent flag. It
 * returns either only the edited field or the full list of records. Each public method runs on the
 * injected IO dispatcher.
 */
package by.zalrezo.settings.data.validator

import app.delivery.HouseAddress
import app.delivery.StreetAddress
import app.personaldata.settings.PersonalSettingsPrivateData
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import app.personaldata.settings.ValidatedField
import app.resources.StringProvider
import app.validation2.Validator
import app.validators.resolveWith
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.resources.R
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd as bind
import kotlinx.coroutines.withContext
import personal.PersonalData
import validation3.SettingsPreferencesStore

/**
 * The validators are injected rather than created here, so each can be swapped without touching
 * how results are combined.
 */
class SettingsPersonalDataValidator(
    private val dispatchersProvider: DispatcherProvider,
    private val nameValidationRule: SettingsPreferencesStore,
    private val zalrezoSelfEmployedPersonValidator: Validator,
    private val zalrezoSelfEmployedVatValidator: Validator,
    private val zalrezoHouseAndRoomValidator: Validator,
    private val resourcesProvider: StringProvider,
) {
    /**
     * Edits of these field classes return only their own record. City, street, house and index
     * edits, and a null input, return the whole list.
     */
    private val validatedFieldClasses = listOf(
        ValidatedField.SelfEmployedNameField::class,
        ValidatedField.SurnameField::class,
        ValidatedField.MiddleNameField::class,
        ValidatedField.VatField::class,
        ValidatedField.AddressField.RoomField::class,
        ValidatedField.AddressField.HouseNumberField::class,
    )

    /**
     * Returns the name record and a flag that is true only when something differs from the saved
     * data and the name has no error.
     */
    suspend fun validNameAndCheckEquals(
        input: ValidatedField?,
        personalData: PersonalData,
        personalSettingsPrivateData: PersonalSettingsPrivateData
    ): Pair<ValidatedField, Boolean> = withContext(dispatchersProvider.io) {
        // A null input falls back to the name already held in the settings, so the name is still
        // checked when another field was edited.
        val value = input?.text ?: personalSettingsPrivateData.name.text.toString()
        val requestNotChanged = personalData.personalPrivateData.name.contentEquals(value)
        // The error goes into NameField as the rule returns it, without resolveWith.
        val error = nameValidationRule.validate(value)
        val genderNotChanged = (personalData.personalPrivateData.gender == personalSettingsPrivateData.gender)
        val birthDateNotChanged =
            (personalData.personalPrivateData.birthDate.dateInitial == personalSettingsPrivateData.birthDate.dateInitial)

        // For example, if the name is unchanged, the gender differs and the error is null, the
        // flag is true. If the name has an error, the flag is false whatever else changed.
        val changed = ((!requestNotChanged || !genderNotChanged || !birthDateNotChanged) && (error == null))

        Pair(
            ValidatedField.NameField(value, error),
            changed
        )
    }

    /**
     * Returns the field records, whether every check passes, and whether any field holds content.
     */
    suspend fun validSelfEmployedInputsAndChanges(
        input: ValidatedField?,
        personalSettingsSelfEmployedData: SelfEmployedData,
        rentChecked: Boolean
    ): Triple<List<ValidatedField>, Boolean, Boolean> = withContext(dispatchersProvider.io) {
        // Must run before the values below are read, because applyInput may return a new object
        // with a reset address.
        val selfEmployedData = applyInput(input, personalSettingsSelfEmployedData)

        val nameValue = selfEmployedData.name.text.toString()
        val surNameValue = selfEmployedData.surName.text.toString()
        val middleNameValue = selfEmployedData.middleName.text.toString()
        val vatValue = selfEmployedData.vat.text.toString()
        val cityValue = selfEmployedData.city.name
        val streetValue = selfEmployedData.street
        val houseValue = selfEmployedData.house
        val houseFieldValue = selfEmployedData.houseInput.text.toString()
        val roomFieldValue = selfEmployedData.room.text.toString()
        val indexValue = selfEmployedData.index

        // The string resource passed with each value lets one validator produce errors for
        // different fields.
        val nameError = zalrezoSelfEmployedPersonValidator.validate(nameValue, R.string.name)
        val surnameError = zalrezoSelfEmployedPersonValidator.validate(surNameValue, R.string.sur_name)
        val vatError = zalrezoSelfEmployedVatValidator.validate(vatValue)
        // Only the middle name may be left empty. An empty name or surname is still passed to the
        // validator without ignoreEmpty.
        val middleNameError = zalrezoSelfEmployedPersonValidator.validate(
            middleNameValue,
            R.string.middle_name,
            ignoreEmpty = true
        )

        val houseError = zalrezoHouseAndRoomValidator.validate(houseFieldValue, ignoreEmpty = true)
        val roomNumberError = zalrezoHouseAndRoomValidator.validate(roomFieldValue, ignoreEmpty = true)

        // The address only has to be filled in when renting is checked
        val addressValid = if (rentChecked) {
            // A picked house or a typed house number is enough. For example, a city and a street
            // with an empty house but house number "12" gives a valid address.
            cityValue.isNotEmpty() && streetValue.name.isNotEmpty() &&
                    (houseValue.name.isNotEmpty() || houseFieldValue.isNotEmpty())
        } else {
            true
        }

        val surnameValue = surNameValue
        // All six validator results must be null and the address check must pass.
        val shortNameIsValid = nameError == null &&
            surnameError == null &&
            vatError == null &&
            middleNameError == null &&
            addressValid &&
            roomNumberError == null &&
            houseError == null

        // Address fields count only when renting is checked. A chosen city with every text field
        // empty and rentChecked false gives false.
        val containsChanges = nameValue.isNotEmpty() ||
                (surnameValue.isNotEmpty()) ||
                middleNameValue.isNotEmpty() ||
                vatValue.isNotEmpty() ||
                (rentChecked && (cityValue.isNotEmpty() || streetValue.name.isNotEmpty() || houseValue.name.isNotEmpty() || roomFieldValue.isNotEmpty() || houseFieldValue.isNotEmpty()))


        var changedMetaRecords = listOf(
            ValidatedField.SelfEmployedNameField(nameValue, nameError.resolveWith(resourcesProvider)),
            ValidatedField.SurnameField(surnameValue, surnameError.resolveWith(resourcesProvider)),
            ValidatedField.MiddleNameField(middleNameValue, middleNameError.resolveWith(resourcesProvider)),
            ValidatedField.VatField(vatValue, vatError.resolveWith(resourcesProvider)),
            ValidatedField.AddressField.CityField(selfEmployedData.city),
            ValidatedField.AddressField.StreetField(streetValue),
            ValidatedField.AddressField.HouseField(houseValue),
            ValidatedField.AddressField.HouseNumberField(houseFieldValue, houseError.resolveWith(resourcesProvider)),
            ValidatedField.AddressField.RoomField(roomFieldValue, roomNumberError.resolveWith(resourcesProvider)),
            ValidatedField.AddressField.IndexField(indexValue),
        )
        // The class comparison is exact, so a subclass of a listed field would not match.
        if (input != null && input::class in validatedFieldClasses) {
                changedMetaRecords = changedMetaRecords.filter { it::class == input::class }
            }
        Triple(changedMetaRecords, shortNameIsValid, containsChanges)
    }

    // Writes the edited field into the data; a changed city or street resets the address parts below it
    private fun applyInput(input: ValidatedField?, personalSettingsSelfEmployedData: SelfEmployedData): SelfEmployedData {
        when (input) {
            is ValidatedField.SelfEmployedNameField -> {
                // bind sets the text and places the cursor at its end. Names and VAT are cut to 50
                // characters, while room and house number are stored uncut.
                personalSettingsSelfEmployedData.name.bind(input.text.orEmpty().take(50))
            }

            is ValidatedField.SurnameField -> {
                personalSettingsSelfEmployedData.surName.bind(input.text.orEmpty().take(50))
            }

            is ValidatedField.MiddleNameField -> {
                personalSettingsSelfEmployedData.middleName.bind(input.text.orEmpty().take(50))
            }

            is ValidatedField.VatField -> {
                personalSettingsSelfEmployedData.vat.bind(input.text.orEmpty().take(50))
            }

            is ValidatedField.AddressField.RoomField -> {
                personalSettingsSelfEmployedData.room.bind(input.text.orEmpty())
            }

            is ValidatedField.AddressField.HouseNumberField -> {
                personalSettingsSelfEmployedData.houseInput.bind(input.text.orEmpty())
            }

            is ValidatedField.AddressField.CityField -> {
                // Picking the same city again keeps everything. Only a real change clears street,
                // house, index, house number and room.
                if (input.city != personalSettingsSelfEmployedData.city) {
                    return personalSettingsSelfEmployedData.copy(
                        city = input.city,
                        street = StreetAddress.Empty,
                        house = HouseAddress.Empty,
                        index = ""
                    ).apply {
                        houseInput.bind("")
                        room.bind("")
                    }
                }
            }
            is ValidatedField.AddressField.StreetField -> {
                // A street without houses supplies its own post index. Any other street leaves the
                // index empty until a house is chosen.
                if (input.street != personalSettingsSelfEmployedData.street)
                    return personalSettingsSelfEmployedData.copy(
                        street = input.street,
                        house = HouseAddress.Empty,
                        index = (input.street as? StreetAddress.StreetWithoutHouses)?.postIndex ?: ""
                    ).apply {
                        houseInput.bind("")
                        room.bind("")
                    }
            }
            is ValidatedField.AddressField.HouseField -> {
                // Only a house with a postcode fills the index. House number and room are kept
                // here, unlike on a street or city change.
                if (input.house != personalSettingsSelfEmployedData.house)
                    return personalSettingsSelfEmployedData.copy(
                        house = input.house,
                        index = (input.house as? HouseAddress.HouseWithPostcode)?.postIndex ?: ""
                    )
            }
            is ValidatedField.AddressField.IndexField -> {
                // The index is replaced on every edit, without comparing it to the current value.
                return personalSettingsSelfEmployedData.copy(index = input.text.orEmpty())
            }
            else -> {}

        }
        // Text-field edits were written into the existing object above, so it is returned as is.
        return personalSettingsSelfEmployedData
    }
}
