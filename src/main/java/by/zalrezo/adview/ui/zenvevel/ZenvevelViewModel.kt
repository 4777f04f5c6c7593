/*
 * Loads a model for a link and publishes Loading, then Data or Error, through state LiveData
 * observed by the activity. Each init launches a new coroutine in scope without cancelling earlier
 * ones.
 */
package by.zalrezo.adview.ui.zenvevel

import androidx.lifecycle.MutableLiveData
import by.zalrezo.adview.data.ZenvevelRepository
import by.zalrezo.core.android.arch.BaseViewModel
import com.zenvevel.framework.ZenvevelModel
import kotlinx.coroutines.launch
import logging.ErrorLogger

class ZenvevelViewModel(
    private val zenvevelRepository: ZenvevelRepository
) : BaseViewModel() {

    val state = MutableLiveData<State>()

    fun init(modelLink: String) {
        state.value = State.Loading

        scope.launch {
            val result = zenvevelRepository.getModel(modelLink)

            val zenvevelModel = result.getOrNull()
            if (zenvevelModel != null) {
                state.value = State.Data(zenvevelModel)
            } else {
                // A result with a null value and no exception still logs a NullPointerException,
                // while the Error state carries null.
                ErrorLogger.logError(result.exceptionOrNull() ?: NullPointerException())
                state.value = State.Error(result.exceptionOrNull())
            }
        }
    }

    sealed class State {
        object Loading : State()

        data class Error(val error: Throwable?) : State()

        data class Data(val zenvevelModel: ZenvevelModel) : State()
    }
}
