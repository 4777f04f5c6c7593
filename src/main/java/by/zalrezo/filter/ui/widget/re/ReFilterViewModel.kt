/*
 * Forwards filter-screen events to a ReFilterForm, launching each flow it returns in
 * viewModelScope, and exposes the form's state and one-shot navigation events as LiveData wrapped
 * in CancellationConfirm. Price edits go through an internal shared flow so that a newer edit
 * cancels an older one still in progress. Nothing reaches filterState until setUp is called, and
 * retry simply repeats setUp.
 */
package by.zalrezo.filter.ui.widget.re

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import ga.FilterItems.SelectFilterItem
import ga.FilterItems.TypeFilterItem
import ga.ReFilterForm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import xn.ParamValue

class ReFilterViewModel(private val reFilterForm: ReFilterForm) : BaseViewModel() {

    val filterState = MutableLiveData<ReFilterForm.State>()
    val showMapScreen = MutableLiveData<CancellationConfirm<Unit>>()
    val openReCategoriesScreen = MutableLiveData<CancellationConfirm<TypeFilterItem.Type>>()
    val openFilterParamScreen = MutableLiveData<CancellationConfirm<SelectFilterItem>>()
    val updateSource = MutableLiveData<CancellationConfirm<Unit>>()

    /**
     * Holds the state collection started by setUp so a later call can cancel it; null until setUp
     * first runs.
     */
    private var itemsJob: Job? = null

    /**
     * With no replay or buffer, emit suspends until the collector started in init takes the event,
     * so onPriceRangeChanged emits from a launched coroutine rather than blocking the caller.
     */
    private val priceChanges = MutableSharedFlow<PriceChangeEvent>()

    init {
        initPriceChanges()
    }

    /**
     * flatMapLatest cancels the previous changePrice flow when a new event arrives, and the inner
     * catch logs its error so one failed change does not end the outer collection. The 200 ms
     * debounce sits after flatMapLatest, so it applies to the values changePrice emits, not to the
     * incoming events.
     */
    private fun initPriceChanges() = priceChanges.flatMapLatest { priceChangeEvent ->
        reFilterForm.changePrice(priceChangeEvent.parameterValue, priceChangeEvent.from, priceChangeEvent.to)
            .catch { e -> Logger.d(e) }
    }.debounce(200L).catch {
        Logger.d(it)
    }.launchIn(viewModelScope)

    fun onCheckedChanged(isChecked: Boolean, parameterValue: ParamValue.Flag) {
        reFilterForm.changeChecked(isChecked, parameterValue)
            .catch { e ->
                Logger.d(e)
            }
            .launchIn(viewModelScope)
    }

    fun onCurrencyChanged(currenciesParameter: ParamValue.CategoryParamValue?, currency: String) {
        reFilterForm.changeCurrency(currenciesParameter, currency)
            .catch { e ->
                Logger.d(e)
            }
            .launchIn(viewModelScope)
    }

    fun onDeleteValue(parameterValue: ParamValue) {
        // Caught here, like the checked and currency handlers.
        reFilterForm.deleteValue(parameterValue)
            .catch { e ->
                Logger.d(e)
            }
            .launchIn(viewModelScope)
    }

    fun onPriceRangeChanged(priceParameter: ParamValue.PriceRange, from: String?, to: String?) {
        viewModelScope.launch {
            priceChanges.emit(PriceChangeEvent(priceParameter, from, to))
        }
    }

    fun onReTypeChanged(newType: TypeFilterItem.Type) {
        viewModelScope.launch {
            reFilterForm.changeType(newType, true)
        }
    }

    fun onSelectClicked(select: SelectFilterItem) {
        // Only the "category" param opens the categories screen, using the form's current type; if
        // currentType() is null, nothing is posted.
        if (select.param.code == "category") {
            reFilterForm.currentType()?.let {
                openReCategoriesScreen.postValue(
                    CancellationConfirm(
                        it
                    )
                )
            }
        } else {
            openFilterParamScreen.postValue(CancellationConfirm(select))
        }
    }

    fun onShowAdvertsClicked() {
        reFilterForm.applyFilter()
            .onCompletion {
                // onCompletion also runs when applyFilter fails or is cancelled, so updateSource
                // is posted in every case.
                updateSource.postValue(CancellationConfirm(Unit))
            }
            .launchIn(viewModelScope)
    }

    fun onShowMapClicked() {
        reFilterForm.applyFilter()
            .map {
                showMapScreen.postValue(
                    CancellationConfirm(
                        Unit
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    data class PriceChangeEvent(val parameterValue: ParamValue.PriceRange, val from: String?, val to: String?)

    fun retry() {
        setUp()
    }

    fun selectValue(parameterValue: ParamValue) {
        reFilterForm.selectValue(parameterValue)
            .launchIn(viewModelScope)
    }

    fun setUp() {
        // Cancelling first keeps repeated setUp or retry calls from leaving two collectors posting
        // into filterState.
        itemsJob?.cancel()
        itemsJob = reFilterForm.observeState().onEach {
            // postValue delivers on the main thread, and of several posts made before delivery
            // only the last reaches observers.
            filterState.postValue(it)
        }
            .catch { e ->
                Logger.d(e)
            }
            .launchIn(viewModelScope)
    }

}
