/*
 * Drives address entry: typed queries produce a suggestion list, and a chosen address is resolved
 * to a geo object. Each operation keeps its own job and cancels the previous one on every new
 * call, so only the latest query or choice can publish. Results, errors and a loading flag go out
 * through LiveData with postValue, which may be called from any thread.
 */
package by.zalrezo.filter.ui.address

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.geo.backend.entity.GeoObject
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.geo.data.SuggestRepositorySelector
import java.util.concurrent.CancellationException
import result.fold
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.region.LabeledLink

class AddressVM(
    private val suggestRepositoryFactory: SuggestRepositorySelector,
    private val geoRepository: GeoRepository,
) : BaseViewModel() {

    private var searchJob: Job? = null
    private var addressJob: Job? = null
    val suggestions = MutableLiveData<List<LabeledLink>>()
    val errors = MutableLiveData<Resource<Throwable>>()
    /**
     * A single flag covers both the address resolution and the suggestion search.
     */
    var loading = MutableLiveData<Boolean>()
    val geoObject = MutableLiveData<GeoObject>()

    fun onAddressChosen(address: String, uri: String?) {
        // Cancelling first stops an older resolution from posting its geo object after a newer
        // choice.
        addressJob?.cancel()
        addressJob = scope.launch {
            loading.postValue(true)

            geoRepository.getGeoObjectByAddress(address, uri)
                .fold(
                    onSuccess = {
                        loading.postValue(false)
                        geoObject.postValue(it)
                    },
                    onFailure = {
                        loading.postValue(false)
                        errors.postValue(Resource(it))
                    }
                )
        }
    }

    fun onSearchAddress(query: String?) {
        searchJob?.cancel()
        searchJob = scope.launch {
            // debounce typing before querying suggestions
            delay(300)
            loading.postValue(true)

            // A null or empty query still waits out the delay, then clears the suggestions without
            // asking any repository.
            if (query.isNullOrEmpty()) {

                suggestions.postValue(listOf())
                loading.postValue(false)
            } else {

                suggestRepositoryFactory.select(false)
                    .getSuggestions(query)
                    .fold(
                        onSuccess = {
                            suggestions.postValue(it)
                            loading.postValue(false)
                        },
                        onFailure = {
                            loading.postValue(false)
                            if (it !is CancellationException) {
                                // A cancellation, as when a newer query cancels this job, is
                                // filtered out, so only other failures reach errors; loading has
                                // already been reset just above.
                                errors.postValue(Resource(it))
                            }
                        }
                    )
            }
        }
    }
}
