/*
 * Loads catalog values for a URL through the repository and exposes the progress as a State. It
 * also relays the user's pick through selectedValue. setUp emits Loading, then either Data or
 * Error, and the bottom sheet renders each one. selectValue wraps the pick in a Resource, which
 * the sheet observes.
 */
package by.zalrezo.feature.taxonomy.widget.external

import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.feature.taxonomy.backend.data.CatalogValue
import by.zalrezo.feature.taxonomy.data.ExternalValuesRepository
import by.zalrezo.feature.taxonomy.data.entity.CatalogCheckedValue
import by.zalrezo.filter.Filters

import kotlinx.coroutines.launch

class SelectExternalVM (
    private val externalValuesRepository: ExternalValuesRepository,
    private val filters: Filters
): BaseViewModel() {

    sealed class State {
        object Loading : State()
        data class Error(val error: Throwable?) : State()
        data class Data(val values: List<CatalogCheckedValue>) : State()
    }

    val state = MutableLiveData<State>()
    /**
     * The sheet invokes its callback and dismisses only when the wrapped data is non-null.
     */
    val selectedValue = MutableLiveData<Resource<CatalogValue?>>()

    fun postSelectedValue(catalogValue: CatalogValue?) {
        selectedValue.value = Resource(catalogValue)
    }

    fun selectValue(catalogValue: CatalogValue) {
        postSelectedValue(catalogValue)
    }

    fun setUp(externalValuesUrl: String) {
        // These LiveData assignments use value, which must be set on the main thread, so scope has
        // to run this coroutine there.
        scope.launch {
            state.value = State.Loading

            val result = externalValuesRepository.getCatalogValues(externalValuesUrl)

            // A null list counts as a failure. The Error then carries exceptionOrNull(), which may
            // itself be null.
            val values = result.getOrNull()
            if (values == null) {
                state.value = State.Error(result.exceptionOrNull())
            } else {
                // Both branches emit Data. For an empty list, the sheet adds its own "all values"
                // entry.
                if (values.isEmpty()) {
                    state.value = State.Data(emptyList())
                } else {
                    state.value = State.Data(values)
                }
            }
        }
    }
}
