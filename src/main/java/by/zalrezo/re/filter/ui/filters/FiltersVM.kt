/*
 * Backs a filters screen for one named filter. It loads the filter's form items, shows them, and
 * keeps a count of matching adverts in step with every change. setUp must run first because it
 * assigns filterName, which nearly every other method and onCleared read. After the first load, a
 * subscription to the filter's changes reloads the items and the count whenever a value is
 * selected, cleared or typed. Results reach the UI only through the public LiveData fields, and
 * one-off events are wrapped in Event.
 */
package by.zalrezo.re.filter.ui.filters

import androidx.lifecycle.MutableLiveData
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.filter.Filter
import by.zalrezo.re.filter.analytics.FilterTracker
import by.zalrezo.re.filter.exceptions.TooManySearchesException
import by.zalrezo.re.filter.interactor.FilterInteractor
import by.zalrezo.re.filter.interactor.GetAdvertsCountInteractor
import by.zalrezo.re.filter.interactor.SaveSearchInteractor
import by.zalrezo.re.filter.kotlin.extensions.getDisplayValue
import by.zalrezo.re.filter.kotlin.extensions.getTitle
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.filter.ui.data.DisplayView
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class FiltersVM @Inject constructor(
    private val filterInteractor: FilterInteractor,
    private val filtersForm: FiltersForm,
    private val saveSearchInteractor: SaveSearchInteractor,
    private val getAdvertsCountInteractor: GetAdvertsCountInteractor,
    private val schedulers: SchedulersProvider,
    private val locale: AppLocale,
    private val prefs: AppPreferences,
    private val tracker: FilterTracker,
    private val authInfoProvider: AccountInfoProvider,
) : BaseViewModel() {

    /**
     * The filter-changes and search subscriptions are not passed to unsubscribeOnDestroy, so
     * onCleared disposes them itself.
     */
    private var filterChangesDisposable: Disposable? = null
    /**
     * The load and count subscriptions are disposed before each new request, so only the latest
     * result reaches the UI.
     */
    private var filterLoadDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    private var updateAdvertsCountDisposable: Disposable? = null

    /**
     * Assigned only in setUp. Reading it before setUp throws UninitializedPropertyAccessException.
     */
    private lateinit var filterName: String
    val filterData = MutableLiveData<FilterData>()
    val openPrice = MutableLiveData<OpenPriceData>()
    val advertsCount = MutableLiveData<Long>()
    /**
     * Starts as false so the toolbar has a definite state before the first count request.
     */
    val showToolbarProgress = MutableLiveData<Boolean>().apply { value = false }

    val closeScreen = MutableLiveData<Unit>()
    val saveSearchProgress = MutableLiveData<Boolean>()
    val snackError = MutableLiveData<Event<Throwable>>()
    val saveSearchSuccess = MutableLiveData<Event<Unit>>()
    val tooManySearchesDialog = MutableLiveData<Event<Unit>>()
    val login = MutableLiveData<Event<Unit>>()

    var source: String = ""

    /**
     * A PublishRelay only delivers queries sent after initSearch subscribes, so queries sent
     * before setUp are lost.
     */
    private val searchSubject: Relay<String> = PublishRelay.create<String>()

    /**
     * filterName is assigned before the three init calls because each of them reads it.
     */
    fun setUp(filterName: String, source: String) {
        this.filterName = filterName
        this.source = source

        initFilter()
        initSearch()
        updateAdvertsCount()
    }

    fun searchQuery(searchQuery: String?) {
        // A null query becomes an empty string, so clearing the search field still reaches the
        // form.
        searchSubject.accept(searchQuery.orEmpty())
    }

    fun changeDisplayView(displayView: DisplayView) {
        // The display view changes how the items are built, so the form items are reloaded right
        // after.
        filtersForm.changeDisplayView(displayView)
        reloadParams()
    }

    fun changeSearchByTitle(searchByTitle: Boolean) {
        // Failures are only logged, and this chain posts nothing to the UI.
        filtersForm.changeSearchByTitle(filterName, searchByTitle)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                if (lce is Lce.Error) Timber.e(lce.error)
            }
            .unsubscribeOnDestroy()
    }

    fun resetFilter() {
        filtersForm.resetFilter(filterName)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                if (lce is Lce.Error) Timber.e(lce.error)
            }
            .unsubscribeOnDestroy()
    }

    /**
     * Only Data applies the changes and closes the screen. On error or progress the screen stays
     * open and the changes stay unapplied.
     */
    fun showAdverts() {
        filtersForm.getFilter(filterName)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> {
                        // apply all changes to the filter
                        lce.data.applyChanges()
                        // Set only after applyChanges returns, so the screen closes with the
                        // changes already applied.
                        closeScreen.value = Unit
                    }
                    else -> Unit
                }
            }
            .unsubscribeOnDestroy()
    }

    fun saveSearch() {
        // Guests get a login event, and no save request is made.
        if (!authInfoProvider.isSignIn()) {
            login.postValue(Event(Unit))
            return
        }

        // The current filter is read first and then passed to saveSearch, so both steps run as one
        // chain with one progress and error state.
        filtersForm.getFilter(filterName)
            .flatMap {
                saveSearchInteractor.saveSearch(it)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> {
                        showSaveSearchProgress(false)
                        showSaveSearchSuccess()
                    }
                    is Lce.Progress -> {
                        showSaveSearchProgress(true)
                    }
                    is Lce.Error -> {
                        // Hitting the saved-search limit opens a dialog, and any other error shows
                        // a snackbar. Progress is hidden in both cases.
                        if (lce.error is TooManySearchesException) {
                            showTooManySearchesDialog()
                        } else {
                            showSnackError(lce.error)
                        }
                        showSaveSearchProgress(false)
                    }
                }
            }
            .unsubscribeOnDestroy()
    }

    private fun getCachedFilter(): Filter? = filterInteractor.getCachedFilter(filterName)

    private fun showSaveSearchSuccess() {
        saveSearchSuccess.value = Event(Unit)
    }

    private fun showSnackError(error: Throwable) {
        snackError.value = Event(error)
    }

    private fun showTooManySearchesDialog() {
        tooManySearchesDialog.value = Event(Unit)
    }

    private fun showSaveSearchProgress(showProgress: Boolean) {
        saveSearchProgress.value = showProgress
    }

    private fun isAllAreasChosen(areaValue: ParameterValue.List) =
        areaValue.options.firstOrNull { area -> !areaValue.values.any { area == it } } == null

    private fun initSearch() {
        // Each query is written to the form before the debounce. Only an item followed by 200 ms
        // of silence reaches map, where updateAdvertsCount runs as a side effect. Rapid typing
        // therefore triggers one count request.
        searchDisposable = searchSubject
            .flatMap { filtersForm.changeSearchQuery(filterName, it).toObservable() }
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { updateAdvertsCount() }
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .toLce()
            .subscribe { lce ->
                if (lce is Lce.Error) Timber.e(lce.error)
            }
    }

    private fun initFilter() {
        // setUpFilterChanges runs inside map, so the changes subscription is attached before the
        // first items are shown.
        filtersForm.getFilterFormItems(filterName, true)
            .map { (filter, filterVariables) ->
                setUpFilterChanges(filter)
                filter to filterVariables
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> {
                        // The pair holds the filter first and the form items second. Only the
                        // items are shown.
                        val filterData = lce.data.second

                        showFilters(filterData)
                    }
                    else -> Unit
                }
            }
            .unsubscribeOnDestroy()
    }

    fun clearValue(parameterValue: ParameterValue) {
        // Unlike the other actions, this chain sets no subscribeOn or observeOn. Errors are only
        // logged.
        filterInteractor.clearValue(filterName, parameterValue)
            .toLce()
            .subscribe { lce ->
                if (lce is Lce.Error) Timber.e(lce.error)
            }
            .unsubscribeOnDestroy()
    }

    fun inputRange(parameterValue: ParameterValue.RangeInput, from: Float?, to: Float?) {
        // The bounds replace the old ones, and a null bound is passed on as null.
        filterInteractor.changeFilterValue(filterName, parameterValue.copy(from = from, to = to))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> showToolbarProgress(false)
                    is Lce.Progress -> showToolbarProgress(true)
                    is Lce.Error -> {
                        showToolbarProgress(false)
                        Timber.e(lce.error)
                    }
                }
            }.unsubscribeOnDestroy()
    }

    fun selectValue(parameterValue: ParameterValue) {
        // Only the Bool parameter whose urlName is "ot" is tracked, with the isChosen value it
        // arrived with.
        if (parameterValue is ParameterValue.Bool && parameterValue.urlName == "ot")
            tracker.logFilterSearchByTitleCheck(parameterValue.isChosen)

        filtersForm.selectValue(filterName, parameterValue)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> showToolbarProgress(false)
                    is Lce.Progress -> showToolbarProgress(true)
                    is Lce.Error -> {
                        showToolbarProgress(false)
                        Timber.e(lce.error)
                    }
                }
            }.unsubscribeOnDestroy()
    }

    fun openPriceClicked(price: ParameterValue.RangeInput, currencies: ParameterValue.Single) {
        // The default currency is the label of the first option. If there are no options or no
        // label, it falls back to "р.".
        val currentCurrency = findDefaultCurrency(currencies)?.labels?.getValue(locale) ?: "р."
        openPrice.value = OpenPriceData(
            title = price.getTitle(locale),
            from = price.from,
            to = price.to,
            defaultCurrency = currentCurrency,
            currentCurrency = currencies.getDisplayValue(locale) ?: currentCurrency,
            currencies = currencies.options.mapNotNull { it.labels?.getValue(locale) },
            priceValue = price,
            currencyValue = currencies
        )
    }

    fun choosePrice(priceValue: ParameterValue.RangeInput, currencyValue: ParameterValue.Single, from: Float?, to: Float?, currency: String) {
        // These are two separate requests, each with its own toolbar progress. If no option's
        // label equals currency, findCurrency returns null and single is set to null.
        selectValue(priceValue.copy(from = from, to = to))
        selectValue(currencyValue.copy(single = findCurrency(currencyValue, currency)))
    }

    private fun findCurrency(currencies: ParameterValue.Single, currency: String) =
        currencies.options.find { it.labels?.getValue(locale) == currency }

    private fun findDefaultCurrency(currencies: ParameterValue.Single) =
        currencies.options.firstOrNull()

    /**
     * Calls resetSnapshot for the named filter and ignores its result.
     */
    override fun onCleared() {
        super.onCleared()

        filterChangesDisposable?.dispose()
        searchDisposable?.dispose()

        filterInteractor
            .resetSnapshot(filterName)
            .toLce()
            .subscribe()
    }

    private fun reloadParams() {
        // Disposing the previous load first means an older, slower result cannot overwrite newer
        // items.
        filterLoadDisposable?.dispose()
        // Passes false, where the first load in initFilter passes true.
        filterLoadDisposable = filtersForm.getFilterFormItems(filterName, false)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                if (lce is Lce.Data) showFilters(lce.data.second)
            }
            .unsubscribeOnDestroy()
    }

    private fun setUpFilterChanges(filter: Filter) {
        // Keeps one changes subscription per filter. Each emitted change reloads the items and
        // refreshes the count.
        filterChangesDisposable?.dispose()
        filterChangesDisposable = filter.changes()
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .toLce()
            .subscribe { lce ->
                if (lce is Lce.Error) {
                    Timber.e(lce.error)
                } else if (lce is Lce.Data) {
                    reloadParams()
                    updateAdvertsCount()
                }
            }
    }

    private fun updateAdvertsCount() {
        // Cancels any count request still in flight, so the count shown always matches the latest
        // filter state.
        updateAdvertsCountDisposable?.dispose()
        updateAdvertsCountDisposable = getAdvertsCountInteractor.getAdvertsCount(filterName)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toLce()
            .subscribe { lce ->
                when (lce) {
                    is Lce.Data -> showAdvertsCount(lce.data)
                    is Lce.Progress -> showToolbarProgress(true)
                    is Lce.Error -> {
                        Timber.e(lce.error)
                        showToolbarProgress(false)
                    }
                }
            }.unsubscribeOnDestroy()
    }

    private fun showAdvertsCount(count: Long) {
        // With postValue, several posts made before the main thread runs reach observers as only
        // the last value.
        advertsCount.postValue(count)
        showToolbarProgress.postValue(false)
    }

    private fun showToolbarProgress(show: Boolean) {
        showToolbarProgress.postValue(show)
    }

    private fun showFilters(filterVariables: List<FilterItem>?) {
        // A null list posts nothing, so the items already on screen stay visible.
        val data = filterVariables ?: return

        filterData.postValue(FilterData(data))
    }

    data class FilterData(
        val filterItems: List<FilterItem>
    )

    /**
     * Carries the display strings and the original ParameterValue objects, so choosePrice can copy
     * them with the user's new bounds and currency.
     */
    class OpenPriceData(
        val title: String,
        val from: Float?,
        val to: Float?,
        val defaultCurrency: String,
        val currentCurrency: String,
        val currencies: List<String>,
        val priceValue: ParameterValue.RangeInput,
        val currencyValue: ParameterValue.Single
    )
}
