/*
 * Publishes a highlight use-case flow as LiveData screen state. load collects the flow in
 * viewModelScope, setting Idle at start, Loaded for each emitted Data, and Failed after logging
 * when the flow throws.
 */
package by.zalrezo.vas.ui.vas.highlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel

import domain.HighlightUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import by.zalrezo.sharedmodels.entity.vas.VasType

import logging.Logger

class HighlightVM(
    private val getHighlightUseCase: HighlightUseCase
) : BaseViewModel() {

    private val _state = MutableLiveData<ViewState>(ViewState.Idle)
    val state: LiveData<ViewState> = _state

    /**
     * Each call launches a new collection whose Job is not kept, so earlier collections go on
     * updating state until they finish or the scope ends.
     */
    fun load(vasType: VasType, adID: Long?, listID: Long?) {
        getHighlightUseCase.execute(vasType, adID, listID)
            .onStart { _state.value = ViewState.Idle }
            .onEach {
                _state.value = ViewState.Loaded(it)
            }
            .catch { error ->
                Logger.d(error)
                // catch handles only upstream errors and then ends the flow, so Failed remains
                // until the next load.
                _state.value = ViewState.Failed(error)
            }
            .launchIn(viewModelScope)
    }

    sealed class ViewState {
        object Idle : ViewState()
        class Loaded(val data: HighlightUseCase.Data) : ViewState()
        class Failed(val exception: Throwable) : ViewState()
    }
}
