/*
 * Converts personal data between the settings screen's input state, the backend entities and the
 * display model, in both directions. format builds a PersonalData from a PersonalInfo and a
 * SelfEmployedInfo, while getPrivateInfo and getSelfEmployedInfo read field text back into those
 * entities. Date work goes to SettingsDateFormatter, phone text goes through PhoneFormatter, and
 * fixed labels come from StringProvider. Every public method switches to the io dispatcher from
 * DispatcherProvider, so each must be called from a coroutine.
 */
package by.zalrezo.settings.data.formatter

import app.delivery.DeliveryCity
import app.delivery.HouseAddress.HouseWithoutPostcode
import app.delivery.StreetAddress.StreetWithHouses
import app.delivery.StreetAddress.StreetWithoutHouses
import app.format2.PhoneFormatter
import app.personaldata.settings.PersonalSettingsPrivateData
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import app.privacy.PersonalInfo
import app.resources.StringProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.SelfEmployedInfo
import personal.PersonalData
import personal.PersonalPrivateData
import personal.PersonalSelfEmployedData
import settings.date.SettingsDate
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so a call's result depends only on its arguments and the injected
 * helpers.
 */
class SettingsPersonalDataFormatter(
    private val settingsDateFormatter: SettingsDateFormatter,
    private val resourcesProvider: StringProvider,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend fun format(
        privateInfo: PersonalInfo,
        selfEmployedInfo: SelfEmployedInfo
    ): PersonalData = withContext(dispatchersProvider.io) {
        // The year range does not depend on the inputs and is attached unchanged as yearRange.
        val years = settingsDateFormatter.getYearRange()

        // The account type is always the private-account string resource. The city is rebuilt with
        // an empty id and only its stored name, the street with an empty house list, and the house
        // without a postcode, because SelfEmployedInfo keeps these as names only.
        return@withContext PersonalData(
            personalPrivateData = PersonalPrivateData(
                phone = PhoneFormatter.formatPhone(privateInfo.phone),
                email = privateInfo.email,
                name = privateInfo.name,
                birthDate = settingsDateFormatter.getInitialDate(privateInfo.birthDate),
                accountType = resourcesProvider.getString(R.string.settings_personal_data_account_type_private),
                gender = privateInfo.gender,
                avatar = privateInfo.avatar,
            ),
            personalSelfEmployedData = PersonalSelfEmployedData(
                surName = selfEmployedInfo.surName,
                name = selfEmployedInfo.name,
                middleName = selfEmployedInfo.middleName,
                vat = selfEmployedInfo.vat,
                rentChecked = selfEmployedInfo.rentChecked,
                city = DeliveryCity(
                    id = "",
                    name = selfEmployedInfo.city
                ),
                house = HouseWithoutPostcode(
                    house = selfEmployedInfo.house
                ),
                street = StreetWithHouses(
                    street = selfEmployedInfo.street,
                    houses = emptyList()
                ),
                room = selfEmployedInfo.room,
                index = selfEmployedInfo.index
            ),
            yearRange = years
        )
    }

    /**
     * A null phone is turned into an empty string before PhoneFormatter sees it.
     */
    suspend fun formatPhone(phone: String?): String {
        return withContext(dispatchersProvider.io) {
            PhoneFormatter.formatPhone(phone.orEmpty())
        }
    }

    /**
     * Only name, gender and birth date are passed into the PersonalInfo, and the name is read as
     * the current text of its input field.
     */
    suspend fun getPrivateInfo(privateData: PersonalSettingsPrivateData): PersonalInfo {
        return withContext(dispatchersProvider.io) {
            PersonalInfo(
                name = privateData.name.text.toString(),
                gender = privateData.gender,
                birthDate = privateData.birthDate.dateInitial
            )
        }
    }

    suspend fun getSelfEmployedInfo(
        selfEmployedData: SelfEmployedData,
        selfEmployedRentChecked: Boolean
    ): SelfEmployedInfo {
        return withContext(dispatchersProvider.io) {
            // A street without a house list means the house was typed in by hand
            val house = if (selfEmployedData.street is StreetWithoutHouses) {
                selfEmployedData.houseInput.text.toString()
            } else {
                selfEmployedData.house.name
            }
            // The rent flag decides whether address fields are copied at all.
            when (selfEmployedRentChecked) {
                true -> SelfEmployedInfo(
                    name = selfEmployedData.name.text.toString().formatHyphenated(),
                    surName = selfEmployedData.surName.text.toString().formatHyphenated(),
                    middleName = selfEmployedData.middleName.text.toString().formatHyphenated(),
                    vat = selfEmployedData.vat.text.toString(),
                    rentChecked = true,
                    city = selfEmployedData.city.name,
                    street = selfEmployedData.street.name,
                    house = house,
                    room = selfEmployedData.room.text.toString(),
                    index = selfEmployedData.index
                )
                // Without rent, only the name parts, the VAT text and the flag are set. The
                // address fields are not passed to SelfEmployedInfo here.
                false -> SelfEmployedInfo(
                    name = selfEmployedData.name.text.toString().formatHyphenated(),
                    surName = selfEmployedData.surName.text.toString().formatHyphenated(),
                    middleName = selfEmployedData.middleName.text.toString().formatHyphenated(),
                    vat = selfEmployedData.vat.text.toString(),
                    rentChecked = false
                )
            }
        }

    }

    /**
     * Hands the picked date value to settingsDateFormatter and returns its SettingsDate.
     */
    suspend fun formatNewSelectedDate(date: Long): SettingsDate {
        return withContext(dispatchersProvider.io) {
            settingsDateFormatter.getDateFromMillis(date)
        }
    }

    // Capitalizes each hyphen-separated part and drops empty parts
    private fun String.formatHyphenated(): String {
        // An empty string is returned as is, so it is never indexed.
        if (isEmpty()) return this
        // Empty parts left by leading, trailing or doubled hyphens are dropped before joining. For
        // example, "ANNA--MARIA" splits into "ANNA", "" and "MARIA" and becomes "Anna-Maria", and
        // "-" becomes an empty string.
        return split('-')
            .filterNot { it.isEmpty() }
            .joinToString("-") { it.capitalize() }
    }

    private fun String.capitalize(): CharSequence {
        // Called only on non-empty parts, so get(0) cannot fail. The first character keeps its
        // typed case and the rest is lowercased, so "mARIA" becomes "maria".
        return get(0) + substring(1).lowercase()
    }
}
