/*
 * Holds the paid cabinet's shared screen state in one StateFlow and changes it only through
 * handlePaidCabinetCommonActions, which passes each action to a private helper. Every helper
 * replaces the state with a copy that changes one or two fields. Observers of commonScreenState
 * see the current screen, selected pack, dialog flags and snack bar together.
 */
package by.zalrezo.paidcabinet.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import packs.PaidCabinetPack
import common.CommonScreenState
import common.PaidCabinetCommonAction
import screen.PaidCabinetScreen

class PaidCabinetViewModel() : ViewModel() {

    /**
     * Every write goes through update, which applies the copy atomically, so two actions handled
     * at once cannot drop each other's field changes.
     */
    private val _commonScreenState: MutableStateFlow<CommonScreenState> = MutableStateFlow(CommonScreenState())
    val commonScreenState: StateFlow<CommonScreenState> = _commonScreenState.asStateFlow()


    /**
     * A null pack is stored as given, which clears the selection.
     */
    private fun packsSelect(pack: PaidCabinetPack?) {
        _commonScreenState.update { current ->
            current.copy(pack = pack)
        }
    }

    private fun paidCabinetCloseExitPacksDialog() {
        _commonScreenState.update { current ->
            current.copy(showExitPacksDialog = false)
        }
    }

    private fun paidCabinetCloseExitRegistrationDialog() {
        _commonScreenState.update { current ->
            current.copy(showExitRegistrationDialog = false)
        }
    }

    /**
     * Clears the stored callback along with the flag, so a hidden snack bar keeps no action from
     * its last opening.
     */
    private fun paidCabinetCloseSnackBar() {
        _commonScreenState.update { current ->
            current.copy(showSnackBar = false, snackBarAction = null)
        }
    }

    private fun paidCabinetExitPacksDialog() {
        _commonScreenState.update { current ->
            current.copy(showExitPacksDialog = true)
        }
    }

    private fun paidCabinetExitRegistrationDialog() {
        _commonScreenState.update { current ->
            current.copy(showExitRegistrationDialog = true)
        }
    }

    private fun paidCabinetNavigation(screen: PaidCabinetScreen) {
        _commonScreenState.update { current ->
            current.copy(screen = screen)
        }
    }

    private fun paidCabinetOpenSnackBar(snackBarAction: () -> Unit) {
        // The state change runs in a coroutine and lands after this method returns. A
        // CloseSnackBar handled within the delay is applied first and then overwritten, so the
        // snack bar still ends up shown.
        viewModelScope.launch() {
            // Short delay before the snack bar is shown
            delay(50)
            _commonScreenState.update { current ->
                current.copy(showSnackBar = true, snackBarAction = snackBarAction)
            }
        }
    }

    /**
     * Actions that carry data are matched with is and their payload is passed on. The object
     * actions are matched by equality, and the else branch turns any other action into a no-op.
     */
    fun handlePaidCabinetCommonActions(action: PaidCabinetCommonAction) {
        when (action) {
            is PaidCabinetCommonAction.Navigation -> paidCabinetNavigation(action.screen)
            is PaidCabinetCommonAction.OpenSnackBar -> paidCabinetOpenSnackBar(action.action)
            is PaidCabinetCommonAction.PacksSelect -> packsSelect(action.pack)
            PaidCabinetCommonAction.CloseSnackBar -> paidCabinetCloseSnackBar()
            PaidCabinetCommonAction.ExitRegistrationDialog -> paidCabinetExitRegistrationDialog()
            PaidCabinetCommonAction.CloseExitRegistrationDialog -> paidCabinetCloseExitRegistrationDialog()
            PaidCabinetCommonAction.ExitPacksDialog -> paidCabinetExitPacksDialog()
            PaidCabinetCommonAction.CloseExitPacksDialog -> paidCabinetCloseExitPacksDialog()
            else -> {}
        }
    }
}
