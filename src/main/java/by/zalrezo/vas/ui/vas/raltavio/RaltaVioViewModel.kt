/*
 * Holds the RaltaVio screen state in one StateFlow and fills it from two repositories. init
 * launches two independent collections in viewModelScope, one for the status and one for the
 * balance. toggleRaltaVioStatus shows WAITING, sends the new status, then shows the status the
 * server returns. Every write goes through _state.update, so the collectors change only their own
 * fields without overwriting each other.
 */
package by.zalrezo.vas.ui.vas.raltavio

import by.zalrezo.core.android.arch.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository
import by.zalrezo.vasapi.model.RaltaVioStatus
import ms.RaltaVioUiState
import by.zalrezo.vasapi.repository.vas.VasRepository

class RaltaVioViewModel(
    private val raltaVioRepository: RaltaVioRepository,
    private val vasRepository: VasRepository
):
    BaseViewModel() {

    private val _state =
        MutableStateFlow(RaltaVioUiState())

    val state: StateFlow<RaltaVioUiState> =
        _state.asStateFlow()

    private fun getBalanceInfo() {
        // The request runs only when launchIn collects this flow, once per call.
        flow { emit(vasRepository.getBalance()) }
            .map { response -> response.meta.kufBalance.toInt() }
            .catch {
                // On failure only isLoading is set, and balance keeps its previous value.
                _state.update { data ->
                    data.copy(isLoading = true)
                }
            }
            .onEach { balance ->
                _state.update { data ->
                    data.copy(balance = balance)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Server strings are upper-cased to match enum names, so "active" becomes ACTIVE.
     */
    private fun getRaltaVioStatus() {
        raltaVioRepository
            .getStatus()
            .catch {
                _state.update { data ->
                    data.copy(
                        isLoading = true
                    )
                }
            }
            .onEach {status ->

                _state.update { data ->
                    data.copy(
                        status = RaltaVioStatus.valueOf(status.uppercase())
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun setRaltaVioStatus(isEnabled: Boolean) {

        // WAITING is set before the request, so the UI shows a pending state until an answer or an
        // error arrives.
        _state.update {data ->
            data.copy(
                 status = RaltaVioStatus.WAITING
            )
        }

        // The enum name is sent lower-cased, so ACTIVE goes out as "active", the reverse of the
        // upper-casing used on read.
        val status = if (isEnabled) RaltaVioStatus.ACTIVE else RaltaVioStatus.INACTIVE

        raltaVioRepository
            .updateStatus(status.toString().lowercase())
            .catch {
                // A failed update leaves ERROR and does not restore the earlier status.
                val errorType = RaltaVioStatus.ERROR

                _state.update {
                    it.copy(status = errorType)
                }
            }
            .onEach {answer ->

                _state.update {
                    it.copy(
                        status											= RaltaVioStatus.valueOf(answer.status.uppercase())
                    )
                }
            }
            .launchIn(viewModelScope)

    }

    /**
     * Both calls return at once, and their results may arrive in either order.
     */
    fun init() {
        getRaltaVioStatus()
        getBalanceInfo()
    }

    fun toggleRaltaVioStatus(isEnabled: Boolean) {
        setRaltaVioStatus(isEnabled)
    }


}
