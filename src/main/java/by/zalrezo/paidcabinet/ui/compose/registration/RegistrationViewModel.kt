/*
 * Runs the paid cabinet registration screen. UI actions enter through one dispatcher, and each
 * handler writes a new copy of a single RegistrationScreenState into a StateFlow that the screen
 * observes. Calls to PaidCabinetInteractor run in viewModelScope. The expected order is to pick a
 * bank, enter a VAT number and bank account, verify them to get a company profile, then register
 * that stored profile. A failure either maps a backend error code to a string resource shown as
 * errorMessage, or stores a retryAction lambda that re-runs the failed call.
 */
package by.zalrezo.paidcabinet.ui.compose.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetBank
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyProfile
import by.zalrezo.resources.R
import hg.PaidCabinetInteractor
import ig.ApiErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lh.RegistrationAction
import lh.RegistrationField
import lh.RegistrationScreenState
import by.zalrezo.core.network.exceptions.ZalrezoBackendException as ApiException
import xg.PaidCabinetAccountStatus
import java.util.regex.Pattern

public class RegistrationViewModel(
    private val paidCabinetInteractor: PaidCabinetInteractor,
) : ViewModel() {

    // Bank account in IBAN form
    private val bankAccountPattern: Pattern = Pattern.compile("^[a-zA-Z]{2}\\d{2}[a-zA-Z\\d]{4}\\d{4}[a-zA-Z\\d]{16}$")

    /**
     * Every write goes through update with copy, so concurrent coroutines replace the whole state
     * atomically instead of mutating shared fields.
     */
    private val _registrationScreenState: MutableStateFlow<RegistrationScreenState> =
        MutableStateFlow(RegistrationScreenState())
    public val registrationScreenState: StateFlow<RegistrationScreenState> = _registrationScreenState.asStateFlow()

    /**
     * The when is exhaustive over RegistrationAction, so adding an action subtype forces a new
     * branch here.
     */
    public fun handleRegistrationScreenActions(action: RegistrationAction) {
        when (action) {
            is RegistrationAction.OpenBanksDialog -> registrationOpenBanksDialog()
            is RegistrationAction.CloseBanksDialog -> registrationCloseBanksDialog()
            is RegistrationAction.BankSelected -> registrationBankSelected(action.bank)
            is RegistrationAction.BankAccountActiveChecked -> registrationBankAccountActiveChecked(action.isChecked)
            is RegistrationAction.PrivacyChecked -> registrationPrivacyChecked(action.isChecked)
            is RegistrationAction.VerifyAccount -> registrationVerifyAccount()
            is RegistrationAction.RegisterAccount -> registrationRegisterAccount()
            is RegistrationAction.TextChanged -> registrationOnTextChanged(action.text, action.field)
            is RegistrationAction.ChangeBankAccount -> registrationChangeBankAccount()
        }
    }

    private fun registrationLoadBanks() {
        viewModelScope.launch {
            // Banks are fetched at most once per ViewModel. After one success, reopening the
            // dialog or invoking a stale retryAction returns without a request.
            if (_registrationScreenState.value.banks.isNotEmpty()) return@launch

            // Clears any earlier retry before the request so a stale retry is not shown while
            // loading.
            _registrationScreenState.update { currentState ->
                currentState.copy(retryAction = null)
            }

            val result = paidCabinetInteractor.loadBanks()

            // On failure the dialog closes and the retry points back to this method, which passes
            // the cache check again because banks is still empty.
            result.onFailure {
                registrationCloseBanksDialog()
                _registrationScreenState.update { currentState ->
                    currentState.copy(retryAction = { registrationLoadBanks() })
                }
            }
            result.onSuccess { banks ->
                _registrationScreenState.update { currentState ->
                    currentState.copy(banks = banks)
                }
            }
        }
    }

    private fun registrationOpenBanksDialog() {
        _registrationScreenState.update { currentState ->
            currentState.copy(banksDialogOpen = true)
        }
        // The dialog is opened before loading starts, so it is already visible while banks load,
        // and a failure can close it again.
        registrationLoadBanks()
    }

    private fun registrationCloseBanksDialog() {
        _registrationScreenState.update { currentState ->
            currentState.copy(banksDialogOpen = false)
        }
    }

    private fun registrationBankSelected(bank: PaidCabinetBank) {
        // Choosing a bank also closes the dialog in the same state write.
        _registrationScreenState.update { currentState ->
            currentState.copy(selectedBank = bank, banksDialogOpen = false)
        }
    }

    private fun registrationBankAccountActiveChecked(isChecked: Boolean) {
        _registrationScreenState.update { currentState ->
            currentState.copy(bankAccountActive = isChecked)
        }
    }

    private fun registrationPrivacyChecked(isChecked: Boolean) {
        _registrationScreenState.update { currentState ->
            currentState.copy(privacyChecked = isChecked)
        }
    }

    private fun registrationVerifyAccount() {
        viewModelScope.launch {
            var bankAccount = ""
            var bankName = ""
            // This snapshot is read once, and the request below uses its vatNumber even if the
            // text changes while the coroutine runs.
            val currentState = _registrationScreenState.value

            // Local checks run only when bankAccountActive is false, and they stop at the first
            // failure: VAT, then the account pattern, then the bank name. When bankAccountActive
            // is true, nothing is checked and the account and bank name are sent as empty strings.
            if (!currentState.bankAccountActive) {
                if (currentState.vatNumber.isEmpty()) {
                    _registrationScreenState.update { currentState ->
                        currentState.copy(errorMessage = R.string.paid_cabinet_error_vat_number)
                    }
                    return@launch
                }
                if (!registrationIsBankAccountValid(currentState.bankAccount)) {
                    _registrationScreenState.update { currentState ->
                        currentState.copy(bankAccountError = true)
                    }
                    return@launch
                }
                if (currentState.selectedBank.name.isEmpty()) {
                    _registrationScreenState.update { currentState ->
                        currentState.copy(bankNameError = true)
                    }
                    return@launch
                }

                bankAccount = currentState.bankAccount
                bankName = currentState.selectedBank.name
            }

            // Clears the previous error flags and retry before the request starts.
            _registrationScreenState.update { currentState ->
                currentState.copy(
                    errorMessage = null,
                    verifyLoading = true,
                    bankAccountError = false,
                    bankNameError = false,
                    retryAction = null,
                )
            }

            val result = paidCabinetInteractor.verifyAccount(
                taxCode = currentState.vatNumber,
                bankAccount = bankAccount,
                bankName = bankName,
            )

            result.onFailure { throwable ->
                if (throwable !is ApiException) return@onFailure closeVerifyDialogWithError()
                throwable.code?.let { code ->
                    val resId = when (ApiErrorCode.values().firstOrNull { it.name == code }) {
                        ApiErrorCode.CAB1001 -> R.string.paid_cabinet_error_vat_number
                        ApiErrorCode.CAB1008 -> R.string.paid_cabinet_error_verification
                        // CAB1003 marks the account field instead of showing a message, so
                        // errorMessage becomes null at 168.
                        ApiErrorCode.CAB1003 -> {
                            _registrationScreenState.update { currentState ->
                                currentState.copy(bankAccountError = true)
                            }
                            null
                        }

                        ApiErrorCode.CAB2001 -> R.string.paid_cabinet_error_service_unavailable
                        else -> {
                            // Unknown codes store a retry, and the following update then sets
                            // errorMessage to null while that retry stays in place.
                            closeVerifyDialogWithError()
                            null
                        }
                    }
                    _registrationScreenState.update { currentState ->
                        currentState.copy(verifyLoading = false, errorMessage = resId)
                    }
                } ?: closeVerifyDialogWithError()
            }
            // The stored profile is what registrationRegisterAccount later sends.
            result.onSuccess { companyProfile ->
                _registrationScreenState.update { currentState ->
                    currentState.copy(verifyLoading = false, companyProfile = companyProfile)
                }
            }
        }
    }

    /**
     * Used for every verification failure that has no mapped message, so the screen can offer to
     * re-run verification.
     */
    private fun closeVerifyDialogWithError() {
        _registrationScreenState.update { currentState ->
            currentState.copy(verifyLoading = false, retryAction = { registrationVerifyAccount() })
        }
    }

    private fun registrationRegisterAccount() {
        viewModelScope.launch {
            _registrationScreenState.update { currentState ->
                currentState.copy(registerLoading = true, retryAction = null)
            }

            // Sends whatever companyProfile the state holds. If verification has not succeeded,
            // this is the state's initial or reset value.
            val result = paidCabinetInteractor.registerAccount(_registrationScreenState.value.companyProfile)

            result.onFailure { exception ->
                if (exception !is ApiException) return@onFailure stopRegistrationLoadingWithError()
                exception.code?.let { code ->
                    val resId = when (ApiErrorCode.values().firstOrNull { it.name == code }) {
                        ApiErrorCode.CAB1004 -> R.string.paid_cabinet_error_registration
                        ApiErrorCode.CAB2001 -> R.string.paid_cabinet_error_service_unavailable
                        else -> {
                            stopRegistrationLoadingWithError()
                            null
                        }
                    }
                    // For any API error that carries a code, the profile is reset to a default
                    // PaidCabinetCompanyProfile, so the user must verify again before retrying. A
                    // null code or a non-API exception keeps the profile.
                    _registrationScreenState.update { currentState ->
                        currentState.copy(
                            errorMessage = resId,
                            companyProfile = PaidCabinetCompanyProfile(),
                            registerLoading = false,
                        )
                    }
                } ?: stopRegistrationLoadingWithError()
            }
            result.onSuccess {
                // On success the status is set to PaidCabinetAccountStatus.NO and loading ends.
                _registrationScreenState.update { currentState ->
                    currentState.copy(status = PaidCabinetAccountStatus.NO, registerLoading = false)
                }
            }
        }
    }

    /**
     * Counterpart of closeVerifyDialogWithError for registration. It ends loading and stores a
     * retry that re-runs registration.
     */
    private fun stopRegistrationLoadingWithError() {
        _registrationScreenState.update { currentState ->
            currentState.copy(registerLoading = false, retryAction = { registrationRegisterAccount() })
        }
    }

    private fun registrationOnTextChanged(text: String, registrationEditText: RegistrationField) {
        when (registrationEditText) {
            RegistrationField.VAT -> {
                // Editing the VAT number clears any message shown from an earlier verification.
                _registrationScreenState.update { currentState ->
                    currentState.copy(vatNumber = text, errorMessage = null)
                }
            }

            RegistrationField.BANK_ACCOUNT -> {
                // The account is checked on every edit, so bankAccountError follows each
                // keystroke. Verification later re-checks it and clears the flag at 133.
                _registrationScreenState.update { currentState ->
                    currentState.copy(
                        bankAccount = text,
                        bankAccountError = !registrationIsBankAccountValid(text),
                    )
                }
            }
        }
    }

    private fun registrationChangeBankAccount() {
        // Dropping the profile sends the screen back to the verification stage so different bank
        // details can be entered.
        _registrationScreenState.update { currentState ->
            currentState.copy(companyProfile = PaidCabinetCompanyProfile())
        }
    }

    private fun registrationIsBankAccountValid(bankAccount: String): Boolean {
        return bankAccountPattern.matcher(bankAccount).matches()
    }
}
