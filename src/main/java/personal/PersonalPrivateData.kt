/*
 * Holds contact details, avatar, name, account type, integer gender and birth date.
 */
package personal

import settings.date.SettingsDate

data class PersonalPrivateData(
    val phone: String,
    val email: String,
    val avatar: String,
    val name: String,
    val accountType: String,
    val gender: Int,
    val birthDate: SettingsDate,
) {
}
