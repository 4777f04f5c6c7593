/*
 * Turns a product request into ribbon items exposed as LiveData. load collects GetProductUseCase's
 * flow and hands each response to handleRibbonResponse, which collects RibbonForm.createItems and
 * publishes Loaded. Failures in either flow are logged and published as Error.
 */
package by.zalrezo.vas.ui.vas.ribbons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.vasapi.model.ProductResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.Logger
import product.GetProductUseCase
import ribbon.RibbonForm
import ribbon.RibbonItem
import by.zalrezo.sharedmodels.entity.vas.VasType

class RibbonVM(
    private val getProductUseCase: GetProductUseCase,
    private val ribbonForm: RibbonForm
) : BaseViewModel() {

    private val _state = MutableLiveData<RibbonState>(RibbonState.Idle)
    val state: LiveData<RibbonState> = _state

    /**
     * Launches a separate collection in viewModelScope for every response, so whichever collection
     * emits last sets the state.
     */
    private fun handleRibbonResponse(list: ProductResponse) {
        ribbonForm.createItems(list)
            .catch {
                Logger.d(it)
                _state.value = RibbonState.Error(it)
            }
            .onEach { _state.value = RibbonState.Loaded(it) }
            .launchIn(viewModelScope)
    }

    fun load(vasType: VasType, adID: Long?, listID: Long?, updateCache: Boolean = false) {
        // Items that are already shown are not requested again
        if (state.value is RibbonState.Loaded) return

        // Idle is published when collection starts, so a retry after Error shows Idle until items
        // arrive.
        getProductUseCase.execute(vasType, adID, listID, updateCache)
            .onStart { _state.value = RibbonState.Idle }
            .catch {
                Logger.d(it)
                _state.value = RibbonState.Error(it)
            }
            .onEach { handleRibbonResponse(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Idle is both the initial value and the in-progress state.
     */
    sealed class RibbonState {
        class Loaded(val items: List<RibbonItem>) : RibbonState()
        object Idle : RibbonState()
        class Error(val exception: Throwable) : RibbonState()
    }
}
