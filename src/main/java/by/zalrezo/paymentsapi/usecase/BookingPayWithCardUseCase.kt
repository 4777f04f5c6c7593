/*
 * Starts a booking card payment in one of two ways: charging a saved card by id and returning its
 * redirect URL, or pairing a token payment request with a card tokenization result to build a
 * widget config whose payment callbacks are streamed as events.
 */
package by.zalrezo.paymentsapi.usecase

import payments.widget.BepaidWidgetConfigMapper
import by.zalrezo.booking.datasource.backend.model.PaymentResponse
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.mycardsapi.datasource.model.CardTokenizationResponse
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import app.payment2.BePaidPayData
import app.payment2.PaymentEvent

class BookingPayWithCardUseCase(
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val payByBePaidUseCase: PayByBePaidUseCase,
    private val bePaidDataFormatter: BepaidWidgetConfigMapper,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Runs on the io dispatcher; a repository failure passes through unchanged, and success yields
     * null when the response has no payment or no redirect URL.
     */
    suspend fun bookingPayWithCardId(amount: Int, cardId: String): Result<String?> = withContext(dispatchers.io) {
        bookingRepository.payment(amount, "card", cardId).fold(
            onSuccess = {
                runCatching { it.payment?.redirectUrl }
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    /**
     * Combine waits until both sources have emitted, then rebuilds the config from the latest of
     * each; flatMapLatest cancels the previous callback flow on each new config, and any upstream
     * error, including a response of the wrong type, ends the flow with one Error event.
     */
    fun bookingTokenizationCard(amount: Int): Flow<PaymentEvent?> = combine(
        bookingRepository.paymentWithToken(amount, PaymentType.CARD.group),
        myCardsRepository.tokenCard()
    ) { payByBe, tokenization: CardTokenizationResponse ->
        if (payByBe !is PaymentResponse) throw ZalrezoBackendException()
        bePaidDataFormatter.buildCardWidgetConfig(
            tokenization,
            payByBe,
            amount
        )
    }.flatMapLatest { data: BePaidPayData -> payByBePaidUseCase.payCallbackFlow(data) }
    .catch { emit(PaymentEvent.Error(ZalrezoBackendException(cause = it))) }
}
