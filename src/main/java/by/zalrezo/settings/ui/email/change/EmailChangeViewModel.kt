/*
 * Drives an email change screen by keeping one state snapshot in a MutableStateFlow, exposed
 * read-only as state, which every handler updates through copy. UI actions enter through onAction
 * and are dispatched to private handlers. Input handling validates the typed address and stores it
 * together with its error text. Submission reads that stored email and emailValid flag, calls the
 * backend with the account's current email, and then either marks verification or routes the
 * failure through handleError. A submit therefore has an effect only after an input action has
 * produced a valid email.
 */
package by.zalrezo.settings.ui.email.change

import app.account.AccountInfo
import app.emailchange.state.EmailChangeAction
import app.emailchange.state.EmailChangeScreenState
import app.resources.StringProvider
import app.result.valueOrNull
import events.EmailChangeScreenOpened
import events.EmailChangeSucceeded
import app.validation2.Validator
import app.validators.resolveWith
import analytics.AnalyticsTracker
import auth4.Checkable
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.backend.EmailChangeApi
import by.zalrezo.settings.backend.entity.EmailChangeRequest
import by.zalrezo.settings.ui.email.EmailChangeErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmailChangeViewModel(
    private val authorizationAndVerificationApi: Checkable,
    private val zalrezoEmailValidator: Validator,
    private val resourcesProvider: StringProvider,
    private val emailChangeApi: EmailChangeApi,
    private val accountInfo: AccountInfo,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(EmailChangeScreenState())
    val state: StateFlow<EmailChangeScreenState> = mutableState.asStateFlow()

    private fun checkAuthorization() {
        viewModelScope.launch {
            tracker.track(EmailChangeScreenOpened())
            // An inactive check asks the screen to collect a phone number and leaves loading
            // untouched; clearResult later resets both flags.
            if (authorizationAndVerificationApi.isActive.not()) {
                mutableState.update { it.copy(shouldEnterPhone = true) }
            } else {
                mutableState.update { it.copy(loading = false) }
            }
        }
    }

    private fun updateError(error: ZalrezoBackendException? = null) {
        mutableState.update {
            // A missing error is replaced by a fresh ZalrezoBackendException, so ShowError always
            // yields a non-null error state.
            it.copy(changeEmailProgress = false, error = error ?: ZalrezoBackendException())
        }
    }

    private fun updateInput(email: String) {
        viewModelScope.launch {
            // A null result from the validator means valid, so emailValid is true only then, and
            // resolveWith turns any error into the text shown under the field.
            val error = zalrezoEmailValidator.validate(email)
            mutableState.update {
                it.copy(
                    emailValid = error == null,
                    email = email,
                    emailError = error.resolveWith(resourcesProvider)
                )
            }
        }
    }

    private fun changeEmail() {
        viewModelScope.launch {
            // Reads the latest snapshot, so a submit made before any valid input ends here without
            // touching state.
            if (!state.value.emailValid) return@launch
            // The progress flag is raised and any old field error is cleared before the network
            // call, so stale text is not shown while waiting.
            mutableState.update { it.copy(changeEmailProgress = true, emailError = null) }
            val emailChangeRes = emailChangeApi.changeEmail(
                EmailChangeRequest(
                    currentEmail = accountInfo.email!!,
                    newEmail = state.value.email
                )
            )
            // Only ZalrezoBackendException failures reach the else branch. Any other failure, or a
            // success carrying a null value, falls into the null branch.
            when (val exception = emailChangeRes.exceptionOrNull() as? ZalrezoBackendException) {
                null -> {
                    // A null value here means either a non-backend failure or an empty success.
                    // Both are wrapped as a ZalrezoBackendException, using the original throwable as
                    // cause or a NullPointerException when there is none.
                    if (emailChangeRes.valueOrNull() == null) {
                        handleError(
                            ZalrezoBackendException(
                                cause = emailChangeRes.exceptionOrNull()
                                    ?: NullPointerException()
                            )
                        )
                        return@launch
                    } else {
                        // A non-null success lowers the progress flag and switches the screen to
                        // verification, and only this path tracks the success event.
                        mutableState.update { it.copy(changeEmailProgress = false, verification = true) }
                        tracker.track(EmailChangeSucceeded())
                    }
                }

                else -> handleError(exception)
            }
        }
    }

    // Known error codes are shown under the email field, any other error goes to the general error state
    private fun handleError(error: ZalrezoBackendException) {
        // Matches the backend code against enum names, falling back to Default. For example, code
        // "AUT0008" selects AUT0008 and its message goes under the field, while an unknown code
        // selects Default and ends in updateError.
        when (val code = EmailChangeErrorCode.entries.find { it.name == error.code } ?: EmailChangeErrorCode.Default) {
            EmailChangeErrorCode.AUT0019, EmailChangeErrorCode.AUT0008 -> {
                mutableState.update {
                    it.copy(
                        changeEmailProgress = false,
                        emailError = resourcesProvider.getString(code.messageRes)
                    )
                }
            }
            else -> updateError(error)
        }
    }

    private fun clearResult() {
        // Clears the phone-entry request and the loading flag together once the user continues.
        mutableState.update { it.copy(shouldEnterPhone = false, loading = false) }
    }

    /**
     * This is the only public entry point, and actions not listed here are ignored.
     */
    fun onAction(action: EmailChangeAction) {
        when (action) {
            EmailChangeAction.Init -> checkAuthorization()
            EmailChangeAction.ContinueChangeEmail -> clearResult()
            EmailChangeAction.EmailChange -> changeEmail()
            is EmailChangeAction.EmailChangeInput -> updateInput(action.email)
            EmailChangeAction.ShowError -> updateError()
            else -> Unit
        }
    }
}
