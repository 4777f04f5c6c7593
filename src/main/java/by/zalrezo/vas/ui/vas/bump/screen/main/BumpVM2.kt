/*
 * Loads a product for a VAS type and turns it into bump rows, publishing progress through the
 * state LiveData. load runs the product use case flow in viewModelScope, and each response it
 * emits is handed to handleBumpsResponse, which starts a second flow from the bump form and posts
 * its lists as Loaded. Any failure in either flow is logged and posted as Failed. State moves from
 * Idle to Loaded or Failed, and once it is Loaded, later load calls do nothing.
 */
package by.zalrezo.vas.ui.vas.bump.screen.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.mediator.api.VasFeatureApi
import by.zalrezo.vasapi.model.ProductResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import mr.BumpForm
import mr.BumpItem
import by.zalrezo.sharedmodels.entity.vas.VasType
import logging.Logger
import vs.GetProductUseCase

class BumpVM2(
    private val getProductUseCase: GetProductUseCase,
    private val bumpForm: BumpForm,
) : BaseViewModel() {

    sealed class UiState {

        class Idle : UiState() {
            companion object {
                /**
                 * A single shared Idle instance, used both as the starting value and when a load
                 * starts.
                 */
                val IDLE = Idle()
            }
        }
        class Failed(val exception: Throwable) : UiState()
        class Loaded(val items: List<BumpItem>) : UiState()
    }

    private val _state = MutableLiveData<UiState>(UiState.Idle.IDLE)
    val state: LiveData<UiState> = _state

    private fun handleBumpsResponse(
        response: ProductResponse,
        comesFrom: VasFeatureApi.ComesFrom?,
        isDeliveryEnabled: Boolean,
        similarAdsCount: Long
    ) {
        // Each product response launches its own collection in viewModelScope, so a flow that
        // emits twice starts two collections that both post to the same state.
        bumpForm.getBumps(response, comesFrom, isDeliveryEnabled, similarAdsCount)
            .catch { Logger.d(it); _state.value = UiState.Failed(it) }
            .onEach { _state.value = UiState.Loaded(it) }
            .launchIn(viewModelScope)
    }

    fun load(
        vasType: VasType,
        adID: Long?,
        listID: Long?,
        updateCache: Boolean,
        comesFrom: VasFeatureApi.ComesFrom?,
        isDeliveryEnabled: Boolean,
        similarAdsCount: Long
        ) {
        // Keeps a loaded list from being reloaded; from Idle or Failed a new request is made.
        if (state.value is UiState.Loaded) return
        getProductUseCase.execute(vasType, adID, listID, updateCache)
            .onStart { _state.value = UiState.Idle.IDLE }
            .catch { Logger.d(it); _state.value = UiState.Failed(it) }
            .onEach { handleBumpsResponse(it, comesFrom, isDeliveryEnabled, similarAdsCount) }
            .launchIn(viewModelScope)
    }
}
