/*
 * Loads the company info and packet list through PaidCabinetInteractor and keeps them, with the
 * loading, error and dialog flags, in one CabinetScreenState flow. Each load runs in
 * viewModelScope. A failed load stores a lambda that repeats it as snackBarAction. Starting any
 * load clears that lambda first, so a non-null snackBarAction means a retry is on offer.
 */
package by.zalrezo.paidcabinet.ui.compose.cabinet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hg.PaidCabinetInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cabinet.CabinetScreenAction
import cabinet.CabinetScreenState

class CabinetViewModel(
    private val paidCabinetInteractor: PaidCabinetInteractor,
) : ViewModel() {

    private val _cabinetScreenState: MutableStateFlow<CabinetScreenState> =
        MutableStateFlow(CabinetScreenState())
    val cabinetScreenState: StateFlow<CabinetScreenState> = _cabinetScreenState.asStateFlow()

    private fun cabinetCloseEmailDialog() {
        _cabinetScreenState.update { current ->
            current.copy(showEmailDialog = false)
        }
    }

    /**
     * Starts the packet load in its own coroutine without waiting for it, so both requests run
     * side by side. Only the packet load sets isLoading back to false. A failure here stores a
     * retry that reruns both loads.
     */
    internal fun cabinetLoadCompanyInfo() {
        viewModelScope.launch {
            _cabinetScreenState.update { current -> current.copy(isLoading = true) }
            closeSnackBar()
            cabinetLoadCompanyPackets()
            paidCabinetInteractor.getCompanyInfo()
                .onFailure {
                    showShackBar { cabinetLoadCompanyInfo() }
                }
                .onSuccess { companyInfo ->
                    _cabinetScreenState.update { current -> current.copy(companyInfo = companyInfo) }
                }
        }
    }

    internal fun cabinetLoadCompanyPackets() {
        viewModelScope.launch {
            closeSnackBar()
            _cabinetScreenState.update { current -> current.copy(isLoading = true) }
            paidCabinetInteractor.getCompanyPackets()
                .onFailure {
                    // isPacketsError stays true until a later packet load succeeds. The retry
                    // stored next reruns only the packet load, not the company info load.
                    _cabinetScreenState.update { current -> current.copy(isLoading = false, isPacketsError = true) }
                    showShackBar { cabinetLoadCompanyPackets() }
                }
                .onSuccess { packets ->
                    _cabinetScreenState.update { current ->
                        current.copy(packets = packets, isLoading = false, isPacketsError = false)
                    }
                }
        }
    }

    private fun cabinetOpenEmailDialog() {
        _cabinetScreenState.update { current -> current.copy(showEmailDialog = true) }
    }

    private fun closeSnackBar() {
        _cabinetScreenState.update { current ->
            current.copy(snackBarAction = null)
        }
    }

    /**
     * Replaces any earlier retry, so when both loads fail, the retry kept is the one from
     * whichever failure lands last.
     */
    private fun showShackBar(action: () -> Unit) {
        _cabinetScreenState.update { current ->
            current.copy(snackBarAction = action)
        }
    }

    fun handleCabinetScreenActions(action: CabinetScreenAction) {
        when (action) {
            CabinetScreenAction.OpenEmailDialog -> cabinetOpenEmailDialog()
            CabinetScreenAction.CloseEmailDialog -> cabinetCloseEmailDialog()
            CabinetScreenAction.LoadCompanyInfo -> cabinetLoadCompanyInfo()
        }
    }
}
