package by.zalrezo.mycards.ui.mycard.data.usecase

import app.payment2.PaymentEvent
import app.result.valueOrNull
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.paymentsapi.usecase.PayByBePaidUseCase
import com.melvizo.mobilepayments.models.network.request.TransactionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import payments.widget.BepaidWidgetConfigMapper

internal class MyCardsAddTokenCardUseCase(
    private val myCardsRepository: MyCardsRepository,
    private val payByBePaidUseCase: PayByBePaidUseCase,
    private val bePaidFormatter: BepaidWidgetConfigMapper,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * The repository call and widget-config mapping run on the IO dispatcher; the returned flow is
     * only built here, so its collection runs wherever the caller collects it.
     */
    suspend fun addTokenCard(): Flow<PaymentEvent> = withContext(dispatchersProvider.io) {
        val bePaidData = myCardsRepository.getTokenCardResult().mapCatching {
            bePaidFormatter.buildCardWidgetConfigWithoutPayment(it)
        }

        // Backend errors pass through unchanged so the caller sees the server failure as is.
        when (val exception = bePaidData.exceptionOrNull()) {
            is ZalrezoBackendException -> flowOf(PaymentEvent.Error(exception))
            else -> {
                // Any other failure (or a missing value) is wrapped into a backend exception
                bePaidData.valueOrNull()?.let { payByBePaidUseCase.payCallbackFlow(it, TransactionType.TOKENIZATION) }
                    ?: flowOf(PaymentEvent.Error(ZalrezoBackendException(cause = bePaidData.exceptionOrNull() ?: NullPointerException())))
            }
        }
    }
}
