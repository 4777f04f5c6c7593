/*
 * Holds the packs screen state in one StateFlow and changes it in response to PacksScreenAction
 * values. Loading for a category fetches the packs for that category and the packs the company
 * already has, as two coroutines in viewModelScope whose results can arrive in either order. A
 * failed request sets hasError and raises errorCount, while the dialog flags are toggled directly.
 * When a pack is chosen, it is checked against the company packs to decide between a warning
 * dialog and allowing the purchase.
 */
package by.zalrezo.paidcabinet.ui.compose.packs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.PacksScreenAction
import ch.PacksScreenState
import hg.PaidCabinetInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lg.Pack

internal class PacksViewModel(
    private val paidCabinetInteractor: PaidCabinetInteractor
) : ViewModel() {

    private val _packsScreenState: MutableStateFlow<PacksScreenState> =
        MutableStateFlow(PacksScreenState())
    val packsScreenState: StateFlow<PacksScreenState> =
        _packsScreenState.asStateFlow()

    /**
     * Hides the error but leaves errorCount unchanged, so the count keeps growing across repeated
     * loads.
     */
    private fun closeErrorDialog() {
        _packsScreenState.update {
            it.copy(
                hasError = false
            )
        }
    }

    /**
     * Each failure adds one to errorCount; a success replaces companyPacks with the fetched list.
     */
    private fun loadCompanyPackets() {
        viewModelScope.launch {
            closeErrorDialog()
            val companyPacks = paidCabinetInteractor.getCompanyPacks()
            // exceptionOrNull and isSuccess are mutually exclusive for a Result, so at most one of
            // these updates runs per request.
            if (companyPacks.exceptionOrNull() != null) {
                _packsScreenState.update {
                    it.copy(
                        hasError = true,
                        errorCount = it.errorCount + 1
                    )
                }
            }
            if (companyPacks.isSuccess) {
                _packsScreenState.update {
                    it.copy(
                        companyPacks = companyPacks.getOrThrow()
                    )
                }
            }
        }
    }

    private fun packsOpenDialog() {
        _packsScreenState.update {
            it.copy(
                isDialogOpen = true
            )
        }
    }

    private fun packsCloseDialog() {
        _packsScreenState.update {
            it.copy(
                isDialogOpen = false
            )
        }
    }

    /**
     * loadCompanyPackets launches its own coroutine and returns at once, so the category packs
     * request below starts without waiting for the company packs. If both requests fail,
     * errorCount rises by two, for example from 0 to 2.
     */
    private fun packsLoad(categoryId: Long) {
        viewModelScope.launch {
            closeErrorDialog()
            loadCompanyPackets()
            val zalrezoPacks = paidCabinetInteractor.getPacks(categoryId)
            if (zalrezoPacks.exceptionOrNull() != null) {
                _packsScreenState.update {
                    it.copy(
                        hasError = true,
                        errorCount = it.errorCount + 1
                    )
                }
            }
            if (zalrezoPacks.isSuccess) {
                _packsScreenState.update {
                    it.copy(
                        packs = zalrezoPacks.getOrThrow()
                    )
                }
            }
        }
    }

    // Warns when the company already has the selected pack, otherwise allows buying it
    private fun packsOpenExistDialog(selectedPack: Pack) {
        // Packs are matched by id only. If companyPacks has not been filled yet, the list is
        // empty, any returns false and the pack is marked as buyable.
        val isPacsExist = _packsScreenState.value.companyPacks.any { it.id == selectedPack.id }
        if (isPacsExist) {
            _packsScreenState.update {
                it.copy(
                    isExistDialogOpen = true
                )
            }
        } else {
            _packsScreenState.update {
                it.copy(canBuyPack = true)
            }
        }
    }

    private fun packsCloseExistDialog() {
        _packsScreenState.update {
            it.copy(
                isExistDialogOpen = false
            )
        }
    }

    /**
     * Routes each action to one private step; LoadPacks passes its id on as the category id.
     */
    fun handlePacksScreenActions(action: PacksScreenAction) {
        when (action) {
            is PacksScreenAction.LoadPacks -> {
                packsLoad(action.id)
            }

            PacksScreenAction.OpenDialog -> {
                packsOpenDialog()
            }

            PacksScreenAction.CloseDialog -> {
                packsCloseDialog()
            }

            is PacksScreenAction.OpenExistDialog ->
                packsOpenExistDialog(action.pack)

            PacksScreenAction.CloseExistDialog -> packsCloseExistDialog()
            PacksScreenAction.CloseErrorDialog -> closeErrorDialog()
        }
    }
}
