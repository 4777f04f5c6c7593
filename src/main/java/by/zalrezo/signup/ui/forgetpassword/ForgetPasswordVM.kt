/*
 * Holds the reset-link screen's state. Validation results from EmailValidatorSource stream into
 * errorEmail and enableLinkButton. getLink moves state to LoadingState, then to LinkSentState or,
 * for failures that are not ApiException, to ErrorState. An ApiException goes to errorSnack
 * instead and leaves state unchanged. One-shot messages are wrapped in Event2, and the fragment
 * reads them through content.
 */
package by.zalrezo.signup.ui.forgetpassword

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.sharedmodels.entity.SpanContent
import gp.EmailValidatorSource
import j7.fold
import kotlinx.coroutines.launch
import n7.ApiException
import by.zalrezo.signup.data.ForgetPasswordRepository

@StabilityInferred(parameters = 0)
class ForgetPasswordVM
constructor(private val emailValidator: EmailValidatorSource,
            private val forgetPasswordRepository: ForgetPasswordRepository) : BaseViewModel() {

    val state = MutableLiveData<ViewState>()
    val errorSnack = MutableLiveData<Event2<SpanContent>>()
    val errorEmail = MutableLiveData<Event2<Int?>>()
    val enableLinkButton = MutableLiveData<Boolean>().apply { value = false }

    init {
        viewModelScope.launch {
            emailValidator.validationResults().collect {
                // A null result or null errorRes means valid: no error and the button is enabled.
                // A result with an errorRes shows that message and disables the button.
                errorEmail.value = Event2(it?.errorRes)
                enableLinkButton.value = it?.errorRes == null
            }
        }
    }

    fun getLink(email: String) {
        viewModelScope.launch {
            state.postValue(ViewState.LoadingState)
            forgetPasswordRepository
                .sendLink(email)
                .fold({
                    state.postValue(ViewState.LinkSentState(email))
                }, {
                    // fold's first lambda handles success and the second handles the failure's
                    // Throwable.
                    handleStateException(it)
                })
        }
    }

    fun validateEmail(email: String) {
        if (email.isEmpty()) {
            // Empty input skips the validator, so an empty field shows no error but still disables
            // the button.
            errorEmail.postValue(Event2(null))
            enableLinkButton.postValue(false)
            return
        } else {
            viewModelScope.launch {
                // The outcome is not returned here; it arrives through the validationResults
                // collector started in init.
                emailValidator.validate(email)
            }
        }
    }

    private fun handleStateException(e: Throwable) {
        if (e is ApiException) {
            // State is left as LoadingState, so the fragment must restore the content view itself
            // when this snackbar event arrives.
            errorSnack.postValue(Event2(e.content))
        } else {
            state.postValue(ViewState.ErrorState)
        }
    }

    @StabilityInferred(parameters = 0)
    sealed class ViewState {
        @StabilityInferred(parameters = 0)
        object LoadingState : ViewState()
        @StabilityInferred(parameters = 0)
        class LinkSentState(val email: String) : ViewState()
        @StabilityInferred(parameters = 0)
        object ErrorState : ViewState()
    }
}
