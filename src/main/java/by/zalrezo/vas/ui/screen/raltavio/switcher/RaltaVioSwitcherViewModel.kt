/*
 * Drives a switcher screen that toggles a RaltaVio status and shows the wallet balance, exposing
 * one SwitcherState flow to the UI. loadData fetches the status and the balance in two independent
 * coroutines, and any failure there sets initError. onAction routes StatusUpdate to
 * setRaltaVioStatus, which shows a waiting status, requests the opposite status, and then either
 * stores the returned status or records the failure. Consecutive toggle failures are counted in
 * errorCount, and only a successful toggle resets it.
 */
package by.zalrezo.vas.ui.screen.raltavio.switcher

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.vasapi.model.RaltaVioStatus
import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository
import by.zalrezo.vasapi.repository.vas.VasRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.raltavio.SwitcherAction
import app.raltavio.RaltaVioSwitcherState as SwitcherState

class RaltaVioSwitcherViewModel(
    private val raltaVioRepository: RaltaVioRepository,
    private val vasRepository: VasRepository
) :
    BaseViewModel() {

    /**
     * Every change goes through update, so coroutines finishing at different times each copy the
     * latest state.
     */
    private val mutableState = MutableStateFlow(SwitcherState())
    val state: StateFlow<SwitcherState> = mutableState.asStateFlow()
    private var errorCount = 0

    private fun getRaltaVioStatus() {
        scope.launch {
            val status = raltaVioRepository.getRaltaVioStatus()
            // Only a backend error flags initError. A successful result replaces the status.
            if (status.exceptionOrNull() is ZalrezoBackendException) {
                mutableState.update {
                    it.copy(initError = true)
                }
            }
            if (status.isSuccess) {
                mutableState.update { it.copy(status = status.getOrThrow()) }
            }
        }
    }

    private fun setRaltaVioStatus(status: RaltaVioStatus?, retryStatus: RaltaVioStatus?) {
        // A pending retry takes precedence, because after handleError the shown status is ERROR
        // and would otherwise fall into the else branch.
        val statusToSet = retryStatus ?: status
        val waitingStatus: RaltaVioStatus?
        val requestStatus = when (statusToSet) {
            RaltaVioStatus.ACTIVE -> {
                waitingStatus = RaltaVioStatus.WAITING_AFTER_INACTIVE
                RaltaVioStatus.INACTIVE
            }

            RaltaVioStatus.INACTIVE, RaltaVioStatus.PAUSED -> {
                waitingStatus = RaltaVioStatus.WAITING_AFTER_ACTIVE
                RaltaVioStatus.ACTIVE
            }

            else -> return
        }

        scope.launch {
            mutableState.update {
                it.copy(status = waitingStatus)
            }
            val statusRequest = raltaVioRepository.toggleRaltaVioStatus(requestStatus)

            if (statusRequest.isFailure) {
                // statusToSet is kept as retryStatus, so the next StatusUpdate repeats the same
                // toggle.
                handleError(statusRequest.exceptionOrNull()!!, statusToSet)
            }

            if (statusRequest.isSuccess) {
                setStatus(statusRequest.getOrThrow())
            }
        }
    }

    private fun getBalanceInfo() {
        scope.launch {
            val walletData = vasRepository.getWalletData()
            val balance = if (walletData.isSuccess) {
                // A missing or non-numeric balance string becomes a ZalrezoBackendException, so it
                // sets initError like a backend failure.
                runCatching {
                    walletData.getOrThrow().meta?.wallet?.balance?.toIntOrNull()
                        ?: throw ZalrezoBackendException("Error when fetching wallet balance")
                }
            } else {
                // A failed wallet call keeps its own exception; if that is not a
                // ZalrezoBackendException, the null value below still sets initError.
                Result.failure(walletData.exceptionOrNull()!!)
            }
            if (balance.exceptionOrNull() is ZalrezoBackendException) {
                mutableState.update {
                    it.copy(initError = true)
                }
            } else {
                val value = balance.getOrNull()
                if (value != null) {
                    mutableState.update { it.copy(balance = value) }
                } else {
                    ZalrezoBackendException(cause = balance.exceptionOrNull() ?: NullPointerException())
                    mutableState.update {
                        it.copy(initError = true)
                    }
                }
            }
        }
    }

    /**
     * The two loads may finish in either order, and each writes different state fields.
     */
    fun loadData() {
        getRaltaVioStatus()
        getBalanceInfo()
    }

    fun onAction(action: SwitcherAction) {
        when (action) {
            is SwitcherAction.StatusUpdate -> setRaltaVioStatus(action.raltaVioStatus, action.retryStatus)
            SwitcherAction.LoadRaltaVioData -> loadData()
            else -> return
        }
    }

    private fun setStatus(status: RaltaVioStatus) {
        mutableState.update {
            it.copy(status = status, retryStatus = null)
        }
        errorCount = 0
    }

    // After four failed attempts in a row the user is sent to support instead of retrying
    private fun handleError(throwable: Throwable, status: RaltaVioStatus?) {
        // Example: the first three failures show ERROR and keep the retry target; the fourth shows
        // SUPPORT and clears it.
        errorCount++
        mutableState.update {
            if (errorCount < 4) {
                it.copy(status = RaltaVioStatus.ERROR, retryStatus = status)
            } else {
                it.copy(status = RaltaVioStatus.SUPPORT, retryStatus = null)
            }
        }
    }
}
