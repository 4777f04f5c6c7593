/*
 * Turns the repository's status stream for one card flow into two boolean state flows that the
 * activity watches. startPolling collects checkStatus in the view model's scope until the stream
 * ends or fails. Any status other than AUTHORIZED or CANCELLED leaves both flows unchanged.
 */
package by.zalrezo.card.webview

import by.zalrezo.card.backend.entity.AuthorizationStatus
import by.zalrezo.card.data.ZalrezoCardRepository
import by.zalrezo.core.android.arch.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger

class MsiWebViewModel(
    private val zalrezoCardRepository: ZalrezoCardRepository
) : BaseViewModel() {

    val cancelledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val authorizedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun startPolling(cardFlowId: String) {
        zalrezoCardRepository.checkStatus(cardFlowId)
            .onEach {
                if (it == AuthorizationStatus.AUTHORIZED) {
                    authorizedFlow.emit(true)
                } else if (it == AuthorizationStatus.CANCELLED) {
                    cancelledFlow.emit(true)
                }
            }
            .catch { error -> ErrorLogger.error(error) }
            .launchIn(scope)
    }
}
