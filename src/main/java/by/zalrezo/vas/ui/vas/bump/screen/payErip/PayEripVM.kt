/*
 * Holds the ERIP payment screen state as LiveData, starting in Loading. load fetches a product
 * response and hands each one to PayEripForm.buildItems, whose emitted order items become Loaded.
 * An error in either flow is logged and becomes Failed. Both flows are collected in
 * viewModelScope, so they stop when the view model is cleared.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payErip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.vasapi.model.ProductResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import by.zalrezo.sharedmodels.entity.vas.VasType
import logging.Logger
import payerip.OrderItem
import payerip.PayEripForm
import usecase.GetProductUseCase

class PayEripVM(
    private val payEripForm: PayEripForm,
    private val getProductUseCase: GetProductUseCase,
) : BaseViewModel() {

    private val _state: MutableLiveData<PayEripState> = MutableLiveData(PayEripState.Loading)
    val state: LiveData<PayEripState> = _state

    fun load(vasType: VasType, productID: String, adID: Long?, updateCache: Boolean) {
        // Repeat calls while Loaded and without updateCache return at once; from Loading or Failed
        // a new fetch always starts.
        if (_state.value is PayEripState.Loaded && !updateCache)
            return

        getProductUseCase.getProduct(vasType, adID, updateCache)
            .onStart {
                _state.value = PayEripState.Loading
            }
            .catch {
                Logger.d(it)
                _state.value = PayEripState.Failed(it)
            }
            .onEach {
                handleBumpsResponse(it, adID, productID)
            }
            .launchIn(viewModelScope)
    }

    private fun handleBumpsResponse(
        bumps: ProductResponse,
        adID: Long?,
        productID: String
    ) {


        // A new collection is launched for each product emission, and each emitted item list
        // replaces the state.
        payEripForm.buildItems(bumps, adID, productID)
            .catch {
                Logger.d(it)
                _state.value = PayEripState.Failed(it)
            }
            .onEach { items ->
                _state.value = PayEripState.Loaded(items)
            }.launchIn(viewModelScope)
    }

    sealed class PayEripState {
        object Loading : PayEripState()
        class Loaded(val items: List<OrderItem>) : PayEripState()
        class Failed(val exception: Throwable) : PayEripState()
    }

}
