package by.zalrezo.signup.ui.forgetpassword

import androidx.lifecycle.MutableLiveData
import api.ApiException
import apiresult.handle
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import kotlinx.coroutines.launch
import resetpassword.ResetPasswordRepository
import validation.NewPasswordValidator

/**
 * Drives a password screen that either resets a password with an activation code or changes it
 * using the current password, posting results and validation errors through LiveData.
 */
class ResetPasswordVM(
    private val resetPasswordRepository: ResetPasswordRepository,
    private val newPasswordValidator: NewPasswordValidator,
) : BaseViewModel() {

    /**
     * Only set through setupActivationCode; a non-null code selects the reset path and makes the
     * current password optional.
     */
    private var activationCode: String? = null

    val state = MutableLiveData<ResetPasswordState>()

    /**
     * Set to true by setupActivationCode when there is no activation code, so the current-password
     * field is needed.
     */
    val showCurrentPassword = MutableLiveData<Boolean>(false)

    val showPassword = MutableLiveData<Boolean>(false)
    /**
     * Carries a string resource id from the validator, or null to clear a previously shown error.
     */
    val errorNewPassword = MutableLiveData<Event2<Int?>>()

    val errorConfirmPassword = MutableLiveData<Event2<Int?>>()

    val errorSnackbar = MutableLiveData<Event2<String>>()

    val setPasswordButtonEnabled = MutableLiveData<Boolean>()

    /**
     * An ApiException forwards its errorSpan into SpannableError, and any other throwable becomes
     * UnknownError.
     */
    fun handleStateException(exception: Throwable) {
        when (exception) {
            is ApiException -> state.postValue(ResetPasswordState.SpannableError(exception.errorSpan))
            else -> state.postValue(ResetPasswordState.UnknownError)
        }
    }

    fun onPasswordClick() {
        // A null value counts as false, so the first tap shows the password.
        showPassword.value = !(showPassword.value ?: false)
    }

    fun setNewPassword(currentPassword: String, password: String, confirmPassword: String) {
        viewModelScope.launch {

            // Loading is posted before the repository call, and handle later replaces it with
            // success or an error.
            state.postValue(ResetPasswordState.Loading)

            // Without an activation code (or without a result from the reset) the current password is changed instead
            val result = activationCode?.let { code ->
                resetPasswordRepository.resetPassword(password, confirmPassword, code)
            } ?: resetPasswordRepository.changePassword(currentPassword, password, confirmPassword)

            result.handle({
                // isSettings is true when the current password was changed, and false after a
                // reset with an activation code.
                if (activationCode == null) {
                    state.postValue(ResetPasswordState.ResetSuccess(true))
                } else {
                    state.postValue(ResetPasswordState.ResetSuccess(false))
                }
            }, {
                handleStateException(it)
            })
        }
    }

    /**
     * Call this before setNewPassword or validateCredentials, since both read the code.
     */
    fun setupActivationCode(activationCode: String?) {
        this.activationCode = activationCode
        showCurrentPassword.postValue(activationCode == null)
    }

    fun validateCredentials(currentPassword: String, password: String, confirmPassword: String) {

        // This early return skips clearing the errors below, so earlier error messages stay
        // visible.
        if (activationCode == null && currentPassword.isEmpty()) {
            setPasswordButtonEnabled.postValue(false)
            return
        }

        // Both errors are cleared on every pass and then re-posted only if the inputs still fail.
        errorNewPassword.postValue(Event2(null))
        errorConfirmPassword.postValue(Event2(null))

        // Checks run in order: blank password, validator error, empty confirmation, mismatch. For
        // example, a password that passes the validator with confirmation "abd" disables the
        // button and shows passwords_do_not_match.
        if (password.isBlank()) {
            setPasswordButtonEnabled.postValue(false)
        } else {
            // A non-null result from the validator is treated as a failure, and its messageRes is
            // shown.
            newPasswordValidator.validate(password)?.let {
                setPasswordButtonEnabled.postValue(false)
                errorNewPassword.postValue(Event2(it.messageRes))
            } ?: run {

                if (confirmPassword.isEmpty()) {
                    setPasswordButtonEnabled.postValue(false)
                } else {
                    if (confirmPassword != password) {
                        setPasswordButtonEnabled.postValue(false)
                        errorConfirmPassword.postValue(Event2(R.string.passwords_do_not_match))
                    } else
                        setPasswordButtonEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * These are the values posted to state during setNewPassword.
     */
    sealed class ResetPasswordState {

        class ResetSuccess(val isSettings: Boolean) : ResetPasswordState()

        data class SpannableError(val errorSpan: SpanContent): ResetPasswordState()

        object UnknownError : ResetPasswordState()

        object Loading : ResetPasswordState()
    }
}
