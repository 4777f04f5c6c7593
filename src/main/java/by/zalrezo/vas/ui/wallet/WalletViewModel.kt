/*
 * Holds the wallet screen state and turns screen actions into state changes and one-off events.
 * Load sets a loading flag, fetches the wallet from the interactor, then stores packs and balance
 * or an error. Buy records a click, stores the chosen pack and emits NavigateToPayments. The
 * activity observes state and collects actions.
 */
package by.zalrezo.vas.ui.wallet

import app.vas.analytics.VasPremiumTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import by.zalrezo.vas.ui.wallet.compose.data.WalletEvent
import by.zalrezo.vas.ui.wallet.compose.data.WalletState
import by.zalrezo.vas.usecases.VasInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.valueOrNull
import app.wallet.WalletTransferData

internal class WalletViewModel(
    private val vasInteractor: VasInteractor,
    private val tracker: VasPremiumTracker,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(WalletState())

    val state = mutableState.asStateFlow()

    /**
     * Default shared flow with no replay or buffer: an emit with no collector is dropped, and with
     * collectors it suspends until each has received it.
     */
    val actions = MutableSharedFlow<WalletEvent>()

    /**
     * Only isLoading and error change; packs and balance from an earlier successful load are kept.
     */
    private fun showError(exception: ZalrezoBackendException) {
        mutableState.update {
            it.copy(
                isLoading = false,
                error = exception,
            )
        }
    }

    fun handleActions(walletAction: WalletAction) {
        when (walletAction) {
            is WalletAction.Buy -> {
                // The second argument is passed as null here; only the pack's subtype is tracked for
                // this click.
                tracker.trackWalletClick(walletAction.pack.subType, null)
                // The state is updated before the launched emit, so selectedPack is already set
                // when NavigateToPayments is collected.
                mutableState.update { it.copy(selectedPack = walletAction.pack) }
                viewModelScope.launch { actions.emit(WalletEvent.NavigateToPayments) }
            }

            is WalletAction.Load -> loadWalletData()
        }
    }

    fun loadWalletData() {
        // Clears any earlier error but keeps old packs and balance while the reload runs.
        mutableState.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            vasInteractor.getWallet()
                .let { result ->
                    when (val exception = result.exceptionOrNull()) {
                        is ZalrezoBackendException -> showError(exception)

                        else -> {
                            // Reached on success or on a failure that is not a
                            // ZalrezoBackendException; in the latter case exception is non-null
                            // and becomes the cause below if no value is present.
                            val dataOrNull: WalletTransferData? = result.valueOrNull()

                            if (dataOrNull != null) {
                                mutableState.update {
                                    it.copy(
                                        isLoading = false,
                                        packs = dataOrNull.packs,
                                        balance = dataOrNull.balance,
                                    )
                                }
                            } else {
                                // A missing value with no exception gets wrapped around a
                                // NullPointerException so the state always carries a
                                // ZalrezoBackendException.
                                showError(
                                    ZalrezoBackendException(
                                        cause = exception ?: NullPointerException(),
                                    ),
                                )
                            }
                        }
                    }
                }
        }
    }
}
