/*
 * Loads the mobile operator list from the repository and exposes loading, success or failure as
 * LiveData for the fragment.
 */
package by.zalrezo.payments.limits.ui.sms

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.limits.backend.MobileOperator
import kotlinx.coroutines.launch
import repository.MobileOperatorsRepository
import result.fold

class MobileOperatorsVM(
    private val repository: MobileOperatorsRepository
) : BaseViewModel() {

    val state = MutableLiveData<State2>()

    /**
     * Each call launches a new load in viewModelScope, posting Loading first and then Loaded or
     * Failed depending on the repository result. postValue lets this run off the main thread.
     */
    fun init() {
        viewModelScope.launch {
            state.postValue(State2.Loading)

            val result = repository.getMobileOperators()
            result.fold(
                onSuccess = {
                    state.postValue(State2.Loaded(it.operatorsList))
                },
                onFailure = {
                    state.postValue(State2.Failed(it))
                }
            )
        }
    }

    sealed class State2 {
        object Loading : State2()
        class Loaded(val operators: List<MobileOperator>) : State2()
        class Failed(val thr: Throwable) : State2()
    }
}
