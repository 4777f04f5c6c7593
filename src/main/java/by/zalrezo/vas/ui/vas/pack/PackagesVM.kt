/*
 * Loads product offers from one of three use cases and publishes the outcome as a single State2
 * value through LiveData. packagesForm turns product responses into list items, and every emitted
 * list replaces the Data state, while failures are logged and become Error. Once Data is held, all
 * three load calls return early, so the list is built only once, and selectPackage then edits that
 * list instead of reloading it.
 */
package by.zalrezo.vas.ui.vas.pack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.vas.ui.vas.pack.adapter.PackageItem
import by.zalrezo.vasapi.model.ProductResponse
import `is`.PackagesForm
import js.GetProductPackagesUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import by.zalrezo.sharedmodels.entity.vas.VasType
import logging.Logger
import vs.GetProductUseCase
import vs.GetSingleProductUseCase

class PackagesVM(
    private val getProductUseCase: GetProductUseCase,
    private val getProductPackagesUseCase: GetProductPackagesUseCase,
    private val getSingleProductUseCase: GetSingleProductUseCase,
    private val packagesForm: PackagesForm
) : BaseViewModel() {

    /**
     * Only one of these states is held at a time; ProceedPayments is set when the single-product
     * lookup emits, and it carries the IDs that call was given.
     */
    sealed class State2{
        object Idle : State2()
        data class Data(val items : List<PackageItem>) : State2()
        class Error(val exception : Throwable) : State2()
        data class ProceedPayments(val adID : Long, val productID : String) : State2()
    }

    private val _state = MutableLiveData<State2>(State2.Idle)
    val state: LiveData<State2> = _state

    /**
     * Each response starts its own collection in viewModelScope, so a use case that emits twice
     * runs two builds, and each build writes Data as it emits.
     */
    private fun handlePackages(response: ProductResponse, withGame : Boolean = false) {
        packagesForm.buildPackages(response, withGame)
            .catch {
                Logger.d(it)
                _state.value = State2.Error(it)
            }
            .onEach { it ->
                _state.value = State2.Data(it)
            }
            .launchIn(viewModelScope)
    }

    fun load(vasType: VasType, adID : Long?, listID : Long, updateCache: Boolean = false) {
        if (state.value is State2.Data) return
        // onStart resets the state to Idle before the request, which clears an earlier Error on
        // retry; this overload passes withGame as true, while the category overload leaves it
        // false.
        getProductUseCase.execute(vasType, adID, listID, updateCache)
            .onStart { _state.value = State2.Idle  }
            .catch {
                Logger.d(it)
                _state.value = State2.Error(it)
            }
            .onEach { handlePackages(it, true) }
            .launchIn(viewModelScope)
    }

    fun loadSingleProduct(adID: Long, productID: String) {
        if (state.value is State2.Data) return
        getSingleProductUseCase.execute(adID, productID)
            .catch {
                Logger.d(it)
                _state.value = State2.Error(it)
            }
            .onEach {
                // The emitted value is ignored; any emission switches the state to ProceedPayments
                // with the arguments passed in.
                _state.value = State2.ProceedPayments(adID, productID)
            }
            .launchIn(viewModelScope)
    }

    fun selectPackage(clickedItem: PackageItem.PackageCardItem) {
        if (_state.value is State2.Data) {
            val oldItems = (_state.value as State2.Data).items
            val newItems = oldItems.map { item ->
                if (item is PackageItem.PackageCardItem) {
                    // Selection is single: the card equal to clickedItem under == gets selected
                    // true and every other card gets false, so for cards A (selected) and B,
                    // clicking B leaves A false and B true.
                    item.copy(selected = item == clickedItem)
                } else {
                    item
                }
            }
            _state.value = State2.Data(newItems)
        }
    }

    fun load(category: Int) {
        if (state.value is State2.Data) return
        getProductPackagesUseCase.execute(category)
            .catch {
                Logger.d(it)
                _state.value = State2.Error(it)
            }
            .onEach { handlePackages(it) }
            .launchIn(viewModelScope)
    }
}
