/*
 * Keeps the current filter and publishes its parameter values as UI state: updateFilter ignores
 * null, otherwise stores the filter and emits Success.
 */
package by.zalrezo.filter.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue

class FilterViewModel(val filters: Filters) : BaseViewModel() {
    val state = MutableLiveData<UiState>()
    private var filter: Filter? = null

    fun updateFilter(filter: Filter?) {
        if (filter == null) return

        this.filter = filter
        // Sets the LiveData value directly, so this must be called on the main thread; the list
        // follows the map's value order.
        state.value = UiState.Success(parameterValues = filter.parameterValues().values.toList())
    }

    sealed class UiState {
        class Success(val parameterValues: List<ParameterValue>) : UiState()
        class Error(val error: Throwable) : UiState()
        object Loading : UiState()
    }

    companion object {
        private fun forwardFilter(viewModel: FilterViewModel, filter: Filter?) {

            viewModel.updateFilter(filter)
        }
    }
}
