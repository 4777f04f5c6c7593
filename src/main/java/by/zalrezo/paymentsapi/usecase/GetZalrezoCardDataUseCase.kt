/*
 * Loads a payment response for an ad and picks the first card flagged as a Zalrezo card. It then
 * turns that card's points and money balance, plus the card-token payment price, into formatted
 * balance data paired with the card id. The product id is resolved first, and the repository call
 * then asks only for the "cards" meta, all on the IO dispatcher.
 */
package by.zalrezo.paymentsapi.usecase

import app.payment2.ZalrezoCardData
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentZalrezoCardTransferData
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.PaymentType
import payments.widget.PriceFormatter
import kotlinx.coroutines.withContext

class GetZalrezoCardDataUseCase(
    private val getProductIdUseCase: GetProductIdUseCase,
    private val paymentsRepository: PaymentsRepository,
    private val priceFormatter: PriceFormatter,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getZalrezoCardPayment(paymentInfo: PaymentInfo2): Result<PaymentZalrezoCardTransferData> =
        withContext(dispatchers.io) {
            // This call sits outside mapCatching, so an exception here escapes the function
            // instead of becoming a failed Result.
            val productId = getProductIdUseCase.getProductId(paymentInfo)

            paymentsRepository.getPaymentResponse(
                productId = productId,
                adId = paymentInfo.adID,
                screenSource = paymentInfo.comesFrom.getSourceName(),
                category = paymentInfo.category,
                metas = listOf("cards"),
            ).mapCatching { paymentResponse ->
                val zalrezoCardFirst = paymentResponse.meta?.cards?.firstOrNull {
                    // A null meta, null card list or no flagged card makes error() throw an
                    // IllegalStateException holding the exception's text, which mapCatching turns
                    // into a failure.
                    it.isZalrezoCard
                } ?: error(
                    ZalrezoBackendException("No zalrezo card in carss").toString(),
                )

                // Missing or non-numeric values such as "abc" fall back to 0f, here and for the
                // money balance below, so the card still yields data.
                val balance = zalrezoCardFirst.points?.toFloatOrNull() ?: 0f
                val balanceMoney = zalrezoCardFirst.balance?.toFloatOrNull() ?: 0f

                // A missing CARD_TOKEN_ZALREZO payment or unparsable price gives an amount of 0f.
                val amount = paymentResponse.payments.find {
                    it.type == PaymentType.CARD_TOKEN_ZALREZO
                }?.price?.toFloatOrNull() ?: 0f

                // Points go to balancePromos, the card's balance to balanceMon, and the
                // CARD_TOKEN_ZALREZO price to balance, so the argument names do not line up with the
                // local names.
                val userZalrezoCardBalance: ZalrezoCardData = priceFormatter.buildBalanceInfo(
                    price = amount,
                    points = balance,
                    balance = balanceMoney,
                    usePoints = false,
                )

                // If several cards are flagged, only the first one's id is returned.
                PaymentZalrezoCardTransferData(
                    data = userZalrezoCardBalance,
                    cardId = zalrezoCardFirst.id,
                )
            }
        }
}
