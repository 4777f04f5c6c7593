/*
 * Two account types, each bound to a string resource; the companion lists the ids in declaration
 * order and maps an ordinal back to its type.
 */
package by.zalrezo.settings.ui.personaldata.compose.data

import by.zalrezo.resources.R

enum class PersonalDataSettingsType(
    val stringRes: Int
) {
    PRIVATE(stringRes = R.string.settings_personal_data_account_type_private),
    SELF_EMPLOYED(stringRes = R.string.settings_personal_data_account_type_self_employed);

    companion object {
        fun getResIds() = values().map { it.stringRes }

        /**
         * first throws NoSuchElementException for an ordinal outside 0..1.
         */
        fun fromOrdinal(ordinal: Int) = values().first { it.ordinal == ordinal }
    }
}
