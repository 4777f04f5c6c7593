/*
 * Holds the wallet screen's state as LiveData fed by the wallet items use case's flow, which is
 * collected once from init. Each collection first sets Idle, replaces the state with Loaded for
 * every list emitted and switches to Failed if the flow throws.
 */
package by.zalrezo.vas.ui.wallet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel

import walletmodel.WalletItem

import walletusecase.WalletItemsUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@StabilityInferred(parameters = 0)
class WalletVM(
    private val getWalletItemsUseCase: WalletItemsUseCase
) : BaseViewModel() {

    val state = MutableLiveData<WalletState>(WalletState.Idle.IDLE)

    init {
        loadWalletData()
    }

    fun loadWalletData() {
        getWalletItemsUseCase.execute()
            .onStart {
                state.value = WalletState.Idle.IDLE
            }.onEach {
                state.value = WalletState.Loaded(it)
            }.catch {
                state.value = WalletState.Failed(it)
            }.launchIn(viewModelScope)
    }

    sealed class WalletState {

        class Loaded(val items: List<WalletItem>) : WalletState()

        class Failed(val exception: Throwable) : WalletState()

        class Idle : WalletState() {
            companion object {
                val IDLE = Idle()
            }
        }

    }
}
