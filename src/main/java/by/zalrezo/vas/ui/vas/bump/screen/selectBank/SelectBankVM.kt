/*
 * Loads the banks offered for a paid service type and an optional ad, and publishes them through
 * one observable state. load collects the form's flow in viewModelScope: each emission replaces
 * the items and ends loading, and a failure sets the error flag and ends loading. State starts
 * empty and loading.
 */
package by.zalrezo.vas.ui.vas.bump.screen.selectBank

import bank.BankItem
import bank.SelectBankForm
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.vas.ui.vas.bump.screen.selectBank.SelectBankVM.State.SelectBankStateFactory.withBanks
import by.zalrezo.vas.ui.vas.bump.screen.selectBank.SelectBankVM.State.SelectBankStateFactory.withError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import by.zalrezo.sharedmodels.entity.vas.VasType

class SelectBankVM(private val selectBankForm: SelectBankForm) : BaseViewModel() {

    val state = MutableStateFlow(State.initial())

    fun load(vasType: VasType, adID: Long?) = selectBankForm.loadBanks(vasType, adID)
            .onEach { banks -> state.update { it.withBanks(banks) } }
            .catch { state.update { it.withError() } }
            .launchIn(viewModelScope)

    data class State(
            val items: List<BankItem>,
            val isError: Boolean,
            val isLoading: Boolean
    ) {
        companion object SelectBankStateFactory {
            fun initial() = State(emptyList(), false, true)

            fun State.withBanks(banks: List<BankItem>) = copy(items = banks, isLoading = false)

            fun State.withError() = copy(isError = true, isLoading = false)
        }
    }
}
