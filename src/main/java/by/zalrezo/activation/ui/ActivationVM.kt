/*
 * Runs activation for a hash in viewModelScope and publishes the outcome through state. It first
 * posts Loading, then one state mapped directly from the repository result. postValue delivers on
 * the main thread; if two posts land before delivery, the observer sees only the latest one.
 */
package by.zalrezo.activation.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import kotlinx.coroutines.launch
import repository.ActivationRepository

internal class ActivationVM(
    private val repository: ActivationRepository,
) : BaseViewModel() {
    val state: MutableLiveData<ViewState> = MutableLiveData()

    sealed class ViewState {
        object Loading : ViewState()
        // Carries the repository's throwable so the fragment can pass it to ErrorView.setupError.
        class Failed(val error: Throwable) : ViewState()
        object PermissionRequired : ViewState()
        object AlreadyActivated : ViewState()
        object ResendRequired : ViewState()
    }

    /**
     * Each call launches its own coroutine, so earlier calls, for example before a retry, keep
     * running alongside it.
     */
    fun activate(hash: String) {
        viewModelScope.launch {
            state.postValue(ViewState.Loading)
            when (val result = repository.activate(hash)) {
                is ActivationRepository.Result.Failure -> {
                    state.postValue(ViewState.Failed(result.error))
                }

                ActivationRepository.Result.AlreadyActivated -> {
                    state.postValue(ViewState.AlreadyActivated)
                }

                ActivationRepository.Result.ResendRequired -> {
                    state.postValue(ViewState.ResendRequired)
                }

                ActivationRepository.Result.PermissionRequired -> {
                    state.postValue(ViewState.PermissionRequired)
                }
            }
        }

    }
}
