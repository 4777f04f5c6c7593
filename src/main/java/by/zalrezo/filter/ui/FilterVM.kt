/*
 * Loads the filter named by FILTER_NAME and publishes its parameter values through state as
 * Loading, Loaded or Error. loadFilterParams requests the injected filters flow only while no
 * filter is cached. Once a non-null filter has been stored, later calls republish it without a new
 * request.
 */
package by.zalrezo.filter.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.filter.Filter as FilterParams
import by.zalrezo.filter.Filters as SearchFilters
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import by.zalrezo.taxonomy.ParameterValue

class FilterVM(private val filters: SearchFilters) : BaseViewModel() {

  private var filter: FilterParams? = null

    val state = MutableLiveData<ViewState>()

    private fun showFilter(filter: FilterParams?) {

      // Null emissions are ignored, so state stays Loading or keeps its previous value.
      if (filter == null) return

        this.filter = filter

        state.value = ViewState.Loaded(filter.parameterValues().values.toList())
    }

    fun loadFilterParams() {
         val filterParams = filter
         if (filterParams == null) {
             filters.getFilter(FILTER_NAME)
                 .onStart { state.value = ViewState.Loading }
                 .onEach(::showFilter)
                 .catch { state.value = ViewState.Error(it) }
                 .launchIn(viewModelScope)
         } else {
             showFilter(filterParams)
         }
    }

    sealed class ViewState {
        object Loading : ViewState()
        class Loaded(val parameterValues: List<ParameterValue>) : ViewState()
        class Error(val error: Throwable) : ViewState()
    }

    private companion object {

        private const val FILTER_NAME = "RE_FILTER"
    }
}
