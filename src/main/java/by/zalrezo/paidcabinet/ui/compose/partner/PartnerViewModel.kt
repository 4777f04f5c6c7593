/*
 * Holds the partner screen's state in a StateFlow and changes it only through actions passed to
 * handlePartnerScreenActions. The one action handled swaps the paid cabinet type into a copy of
 * the state, which collectors of partnerScreenState then receive.
 */
package by.zalrezo.paidcabinet.ui.compose.partner

import androidx.lifecycle.ViewModel
import fh.PaidCabinetType
import fh.PartnerScreenAction
import fh.PartnerScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PartnerViewModel: ViewModel() {

    private val _partnerScreenState: MutableStateFlow<PartnerScreenState> =
        MutableStateFlow(value = PartnerScreenState())
    val partnerScreenState: StateFlow<PartnerScreenState> =
        _partnerScreenState.asStateFlow()

    private fun partnerUpdatePaidCabinetType(paidCabinetType: PaidCabinetType) {
        // update applies the copy atomically, retrying if another writer changed the value in
        // between.
        _partnerScreenState.update {
            it.copy(paidCabinetType = paidCabinetType)
        }
    }

    fun handlePartnerScreenActions(action: PartnerScreenAction) {
        when (action) {
            is PartnerScreenAction.UpdatePaidCabinetType -> {
                partnerUpdatePaidCabinetType(action.paidCabinetType)
            }
        }
    }
}
