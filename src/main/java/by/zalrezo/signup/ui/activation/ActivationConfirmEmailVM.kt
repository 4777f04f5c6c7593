/*
 * Checks an email and then asks ActivationRepository to activate it, reporting progress through
 * LiveData that ActivationConfirmEmailFragment observes. A validation failure is posted once as an
 * Event on errorEmail and stops the call. Otherwise state becomes Loading, then Success with the
 * email or Error, depending on which fold branch the repository result takes.
 */
package by.zalrezo.signup.ui.activation

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import kotlinx.coroutines.launch
import result.fold
import repository.ActivationRepository
import validation.EmailValidatorSource

class ActivationConfirmEmailVM(
    private val activationRepository: ActivationRepository,
    private val emailValidator: EmailValidatorSource
) : BaseViewModel() {
    val state = MutableLiveData<State>()
    val errorEmail = MutableLiveData<Event<Int>>()
    val snackError: MutableLiveData<Event<String>> = MutableLiveData()

    private fun validateEmail(email: String): Boolean {
        // A null result from the validator means the email is valid. Any other result supplies the
        // string resource to show.
        val errorValidation = emailValidator.validate(email) ?: return true

        errorEmail.postValue(Event(errorValidation.messageRes))
        return false
    }

    fun activate(email: String) {
        viewModelScope.launch {
            // An invalid email posts no state, so the screen keeps whatever it was showing.
            if (!validateEmail(email)) return@launch

            state.postValue(State.Loading)
            val result = activationRepository.activate(email)

            result.fold(
                {
                    // Success carries the submitted email so the fragment can pass it to the host
                    // activity.
                    state.postValue(State.Success(email))
                },
                {
                    state.postValue(State.Error)
                }
            )
        }
    }

    sealed class State {
        object Loading : State()
        object Error : State()
        /**
         * Success is a class rather than an object, so each completion is a distinct instance the
         * fragment can tell apart by reference.
         */
        class Success(val email: String) : State()
    }
}
