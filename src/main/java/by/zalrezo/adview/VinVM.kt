/*
 * Keeps the state of a VIN check screen. On creation it loads four spanned texts and publishes
 * them in one state update that also clears isLoading. getVin fetches a report link for a VIN id
 * and records in the same state whether the lookup returned nothing. Both coroutines write through
 * MutableStateFlow.update, which preserves the fields the other one set.
 */
package by.zalrezo.adview

import vin.VinRepository
import android.text.Spanned
import android.text.SpannedString
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.resources.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VinVM(
    private val getTextWithSpansUseCase: VinRepository,
    private val getVinUseCase: GetVinUseCase
) : BaseViewModel() {
    val stateFlow: MutableStateFlow<State> = MutableStateFlow(State.createInitial())

    init {
        loadVinData()
    }

    fun getVin(vinID: String) = scope.launch {
        // A null result sets isError and leaves the reference holding null.
        val vinUrl = getVinUseCase.fetchReportLink(vinID)
        // A fresh AtomicReference compares unequal to the previous one even for the same URL, so
        // the state flow emits again on every call.
        val vinReportUrl = AtomicReference(vinUrl?.let { VinReportUrl(it) })
        stateFlow.update {
            it.copy(
                isError = vinUrl == null,
                vinReportUrl = vinReportUrl
            )
        }
    }

    /**
     * The four texts are fetched one after another, and the state is updated once at the end, so
     * observers never see a partial set.
     */
    private fun loadVinData() = scope.launch {
        val checkAutoRuBaseText = getTextWithSpansUseCase.getText(R.string.adview_vin_check_auto_ru_base)
        val salesHistoryText = getTextWithSpansUseCase.getText(R.string.adview_vin_sales_history)
        val isDepositText = getTextWithSpansUseCase.getText(R.string.adview_vin_is_deposit_car)
        val autoCheckText = getTextWithSpansUseCase.getText(R.string.adview_vin_accept_auto_check)

        stateFlow.update {
            it.copy(
                isLoading = false,
                inDepositText = isDepositText,
                checkAutoRuBaseText = checkAutoRuBaseText,
                salesHistoryText = salesHistoryText,
                autoCheckText = autoCheckText
            )
        }
    }

    data class State(
        val isLoading: Boolean,
        val isError: Boolean,
        val vinReportUrl: AtomicReference<VinReportUrl?>,
        val inDepositText: Spanned,
        val checkAutoRuBaseText: Spanned,
        val salesHistoryText: Spanned,
        val autoCheckText: Spanned
    ) {
        companion object {
            /**
             * Starts in loading with empty texts and an empty reference, so the screen has values
             * to render before loadVinData completes.
             */
            fun createInitial() =
                State(
                    isLoading = true,
                    isError = false,
                    inDepositText = SpannedString(""),
                    checkAutoRuBaseText = SpannedString(""),
                    salesHistoryText = SpannedString(""),
                    autoCheckText = SpannedString(""),
                    vinReportUrl = AtomicReference()
                )
        }
    }

    data class VinReportUrl(val url: String)
}
