/*
 * Loads the filter named RE_FILTER from Filters and publishes its parameter values through the
 * state LiveData. loadFilterParams reuses the cached filter when one is present. Otherwise it
 * subscribes to a stream that emits Progress first and then either Data or Error, and each is
 * mapped to a State and posted. Only a successful, non-null result is cached in filter, so a call
 * after an error starts a new request. Every uncached call creates a new subscription, which is
 * passed to unsubscribeOnDestroy.
 */
package by.zalrezo.re.filter.ui

import androidx.lifecycle.MutableLiveData

import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.taxonomy.ParameterValue

import javax.inject.Inject

class FilterVM @Inject constructor(
    private val filters: Filters,
    private val schedulers: SchedulersProvider
) : BaseViewModel() {

    private var filter: Filter? = null

    val state: MutableLiveData<State> = MutableLiveData()

    fun loadFilterParams() {
        // The local copy lets Kotlin smart-cast it to non-null in the else branch, which it cannot
        // do for a mutable property.
        val filter = filter
        if (filter == null) {
            // onErrorReturn turns a failure into an ordinary Lce.Error item, and startWith puts
            // Progress ahead of the result, so subscribe sees Progress and then Data or Error.
            val disposable = filters.getFilter(FILTER_NAME)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .toObservable()
                .map<Lce<Filter>> { Lce.Data(it, Filter::class.java) }
                .onErrorReturn { Lce.Error(it, Filter::class.java) }
                .startWith(Lce.Progress(Filter::class.java))
                .subscribe { lce ->
                    when (lce) {
                        is Lce.Progress -> showProgress()
                        is Lce.Error -> showError(lce.error)
                        is Lce.Data -> showFilter(lce.data)
                    }
                }
            unsubscribeOnDestroy(disposable)
        } else {
            showFilter(filter)
        }
    }


    private fun showProgress() {
        state.postValue(State.Progress)
    }

    private fun showError(error: Throwable) {
        state.postValue(State.Error(error))
    }

    /**
     * Null data posts no state, leaves the previous one visible, and keeps the cache empty.
     */
    private fun showFilter(filter: Filter?) {
        if (filter == null) return
        this.filter = filter
        // Only the map's values are kept, in the map's iteration order, and the keys are dropped.
        state.postValue(State.Data(filter.getParameterValues().values.toList()))
    }

    sealed class State {

        object Progress : State()

        class Error(val error: Throwable) : State()

        class Data(val parameterValues: List<ParameterValue>) : State()
    }

    private companion object {
        private const val FILTER_NAME = "RE_FILTER"
    }
}
