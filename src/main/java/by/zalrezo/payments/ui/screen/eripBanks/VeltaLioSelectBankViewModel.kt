/*
 * Loads the bank list for an ERIP payment and exposes it as observable screen state. loadBanks
 * first raises the loading flag, then in a coroutine asks one of two use cases, chosen by whether
 * the payment info is VAS-eligible, and routes the outcome to setBanks or setError. Both of those
 * clear the loading flag, so the screen shows loading until one of them runs.
 */
package by.zalrezo.payments.ui.screen.eripBanks

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.paymentsapi.usecase.GetBookingEripPaymentDataUseCase
import by.zalrezo.paymentsapi.usecase.GetEripDataUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.payment2.VeltaLioBankItem
import app.payment2.PaymentInfo
import app.result.valueOrNull
import eripbanks.EripBanksState

class VeltaLioSelectBankViewModel(
    private val paymentInfo: PaymentInfo,
    private val eripDataUseCase: GetEripDataUseCase,
    private val bookingEripPaymentDataUseCase: GetBookingEripPaymentDataUseCase
) : BaseViewModel() {
    /**
     * All state changes go through update, which copies the previous state, so the fields not
     * named in a change keep their values.
     */
    private val mutableState: MutableStateFlow<EripBanksState> = MutableStateFlow(EripBanksState())

    val state: StateFlow<EripBanksState> = mutableState.asStateFlow()

    private fun startLoading() {
        mutableState.update { it.copy(isLoading = true) }
    }

    fun loadBanks() {
        startLoading()

        scope.launch {
            val eripBanksResult = if (paymentInfo.isVasEligible()) {
                bookingEripPaymentDataUseCase.getBookingEripBanks(paymentInfo = paymentInfo)
            } else {
                eripDataUseCase.getEripBanks(paymentInfo = paymentInfo)
            }
            // Only a ZalrezoBackendException failure is passed on as it is; any other failure, or a
            // success with no value, goes to the wrapping branch below.
            val zalrezoBackendException = eripBanksResult.exceptionOrNull() as? ZalrezoBackendException
            if (zalrezoBackendException != null) {
                setError(error = zalrezoBackendException)
            } else {
                val banksResponse = eripBanksResult.valueOrNull()
                if (banksResponse != null) {
                    setBanks(banks = banksResponse)
                } else {
                    setError(
                        error = ZalrezoBackendException(
                            cause = eripBanksResult.exceptionOrNull() ?: NullPointerException()
                        )
                    )
                }
            }
        }
    }

    /**
     * This clears loading but leaves any earlier error in state, because copy changes only the
     * named fields.
     */
    fun setBanks(banks: List<VeltaLioBankItem>) {
        mutableState.update { it.copy(banks = banks, isLoading = false) }
    }

    /**
     * This logs before storing, and keeps any banks already in state.
     */
    fun setError(error: Throwable) {
        ErrorLogger.log(error)
        mutableState.update { it.copy(isLoading = false, error = error) }
    }
}
