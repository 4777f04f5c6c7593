/*
 * Groups the private profile fields, each with a default, so PersonalSettingsPrivateData() builds
 * an empty record. The name field is a Compose TextFieldState imported under the alias PersonName.
 */
package app.personaldata.settings

import settings.date.SettingsDate
import androidx.compose.foundation.text.input.TextFieldState as PersonName

data class PersonalSettingsPrivateData(
    val phone: String = "",
    val email: String = "",
    val avatar: String = "",
    val name: PersonName = PersonName(""),
    val accountType: String = "",
    val gender: Int = 0,
    val birthDate: SettingsDate = SettingsDate("", "", 0L),
    val nameError: String? = null,
)
