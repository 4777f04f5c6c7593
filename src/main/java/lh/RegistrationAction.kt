/*
 * The registration screen's user steps as values: opening and closing the bank dialog, picking a
 * bank, the two checkboxes, text edits, and the verify, register and change-account requests.
 */
package lh

import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetBank

/** What the registration screen asks its view model for. */
sealed interface RegistrationAction {
    data object OpenBanksDialog : RegistrationAction
    data object CloseBanksDialog : RegistrationAction
    data class BankSelected(val bank: PaidCabinetBank) : RegistrationAction
    data class BankAccountActiveChecked(val isChecked: Boolean) : RegistrationAction
    data class PrivacyChecked(val isChecked: Boolean) : RegistrationAction
    data object VerifyAccount : RegistrationAction
    data object RegisterAccount : RegistrationAction
    /**
     * field tells which of the two form inputs the text came from, so one action serves both.
     */
    data class TextChanged(val text: String, val field: RegistrationField) : RegistrationAction
    data object ChangeBankAccount : RegistrationAction
}
