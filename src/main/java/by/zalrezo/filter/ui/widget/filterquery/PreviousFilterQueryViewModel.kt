/*
 * Offers the previous filter query by posting the manager's state to data until the user changes
 * any filter or taps apply, after which it posts null. init must be called first: it posts the
 * initial value and starts collecting "GENERAL" filter changes in viewModelScope. The hidden flag
 * lives in the companion, so once set it hides the widget for every later instance in the same
 * process.
 */
package by.zalrezo.filter.ui.widget.filterquery

import androidx.lifecycle.MutableLiveData
import ba.SearchFilters
import by.zalrezo.core.android.arch.BaseViewModel
import da.FilterQueryManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PreviousFilterQueryViewModel(
    private val filterQueryManager: FilterQueryManager,
    private val filters: SearchFilters
) : BaseViewModel() {

    companion object {
        // Shared by all instances: once a filter has been applied the widget stays hidden
        private var isAppliedFilter = false
    }

    var data = MutableLiveData<FilterQueryManager.State?>()

    private fun hideWidget() {
        // The flag is set before setUpIsShow runs, so the value posted here is null.
        isAppliedFilter = true
        setUpIsShow()
    }

    private fun setUpFilterChanges() {
        filters
            .observeChanges("GENERAL")
            .onEach { hideWidget() }
            .catch { e -> sj0.a_2.a.d(e) }
            .launchIn(viewModelScope)
    }

    private fun setUpIsShow() {
        if (!isAppliedFilter) {
            data.postValue(filterQueryManager.getState())
        } else {
            data.postValue(null)
        }
    }

    fun init() {
        setUpIsShow()
        setUpFilterChanges()
    }

    fun onApplyFilterQueryClick() {
        hideWidget()
    }
}
