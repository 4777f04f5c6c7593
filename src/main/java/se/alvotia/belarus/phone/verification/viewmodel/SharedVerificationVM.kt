/*
 * Holds the state shared across the verification steps, which is the SMS token and the entered
 * phone number, and turns step events into VerificationNavigator calls. onSMSSent stores both
 * values before navigating onward. changePhoneNumber and exitSMSCodeVerificationStep reset both
 * values to empty strings, while exitPhoneValidationStep leaves them unchanged. onSMSCodeVerified
 * refreshes the account in a coroutine and then navigates on the main thread.
 */
package se.alvotia.belarus.phone.verification.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.utils.fold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.alvotia.belarus.phone.verification.navigation.VerificationNavigator

class SharedVerificationVM(private val verificationNavigator: VerificationNavigator,
                           private val accountInteractor: AccountInteractor) : BaseViewModel() {

    private val _smsToken = MutableLiveData<String>()
    @get:JvmName("getSMSToken")
    val smsToken: LiveData<String> get() = _smsToken
    val phoneNumber = ObservableField<String>()

    fun onSMSSent(smsToken: String, phoneNum: String) {
        _smsToken.value = smsToken
        phoneNumber.set(phoneNum)
        verificationNavigator.onSMSSent()
    }

    fun completeVerification() {
        verificationNavigator.completeVerification()
    }

    fun onSMSCodeVerified() {
        viewModelScope.launch {
            val result = accountInteractor.updateAccount()
            // If the account refresh fails, store the verified phone in the local account
            result.fold({}, {
                val localAccount = accountInteractor.getLocalAccount()
                // The stored number loses the "+375" prefix and its parentheses, so
                // "+375(29)1234567" becomes "291234567"; if no phone number is set, null is
                // stored.
                localAccount.verifiedPhone =
                    phoneNumber.get()?.removePrefix("+375")?.filterNot { it=='(' || it==')' }
                accountInteractor.saveLocalAccount(localAccount)
            })
            // Navigation happens whether or not the refresh succeeded, and it is forced onto the
            // main dispatcher whatever context the launch ran in.
            withContext(Dispatchers.Main){
                verificationNavigator.onSMSCodeVerified()
            }
        }
    }

    fun changePhoneNumber() {
        clearSharedData()
        verificationNavigator.changePhoneNumber()
    }

    fun exitPhoneValidationStep() {
        verificationNavigator.cancelPhoneValidation()
    }

    fun exitSMSCodeVerificationStep() {
        clearSharedData()
        verificationNavigator.cancelSMSCodeVerification()
    }

    fun openSupport() {
        verificationNavigator.openSupport()
    }

    private fun clearSharedData() {
        // Both values are reset to empty strings rather than null, so observers of smsToken still
        // receive an update on reset.
        _smsToken.value = ""
        phoneNumber.set("")
    }
}
