/*
 * Tracks the consent flow as a single LiveData state for the activity to render. accept launches a
 * coroutine that posts LoadingState, calls the interactor, and folds its result into FinishedState
 * or ErrorState. init only sets FinishedState when the account already records acceptance;
 * otherwise it leaves the state untouched.
 */
package by.zalrezo.dataandprivacy.ui

import account.AccountInfo
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import interactor.DataAndPrivacyInteractor
import kotlinx.coroutines.launch
import result.fold

class DataAndPrivacyVM(
    private val dataAndPrivacyInteractor: DataAndPrivacyInteractor,
    private val accountInfo: AccountInfo
) : BaseViewModel() {

    val state = MutableLiveData<DataAndPrivacyState>()

    fun accept() {
        viewModelScope.launch {
            state.postValue(DataAndPrivacyState.LoadingState)
            dataAndPrivacyInteractor.acceptGdpr().fold(
                success = {
                    state.postValue(DataAndPrivacyState.FinishedState)
                },
                error = {
                    state.postValue(DataAndPrivacyState.ErrorState(it))
                })
        }
    }

    fun init() {
        if (accountInfo.isDataAndPrivacyAccepted()) {
            // setValue delivers synchronously and must run on the main thread, which holds because
            // init is called from onResume.
            state.value = DataAndPrivacyState.FinishedState
        }
    }

    sealed class DataAndPrivacyState {
        object LoadingState : DataAndPrivacyState()
        object FinishedState : DataAndPrivacyState()
        data class ErrorState(val error: Throwable) : DataAndPrivacyState() {
            /**
             * The error string is limited to the wrapped throwable.
             */
            override fun toString(): String = "Error(e=$error)"
        }
    }
}
