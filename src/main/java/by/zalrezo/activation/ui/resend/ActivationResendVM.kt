/*
 * Runs the resend request for ActivationResendFragment and reports the outcome through three
 * LiveData values: progress, a one-time finish event and a one-time error event.
 */
package by.zalrezo.activation.ui.resend

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import kotlinx.coroutines.launch
import repository.ActivationRepository

class ActivationResendVM(private val repository: ActivationRepository) : BaseViewModel() {

    val snackError = MutableLiveData<Event2<Throwable>>()
    val progress = MutableLiveData<Boolean>()
    val finish = MutableLiveData<Event2<Unit>>()

    fun resend(email: String) {
        viewModelScope.launch {
            // Progress stays true on success, so the spinner remains while the host switches
            // screens; only failure clears it before posting the error.
            progress.postValue(true)

            val resultResend = repository.resendActivation(email)
            resultResend.fold(
                    onSuccess = { finish.postValue(Event2(Unit)) },
                    onFailure = {
                        progress.postValue(false)
                        snackError.postValue(Event2(it))
                    })

        }
    }
}
