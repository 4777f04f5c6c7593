/*
 * Loads ERIP payment data for a booking on the IO dispatcher and returns it as Result values. One
 * method fetches an ad's bank list from the payments repository, and the other requests an ERIP
 * payment from the booking repository; both map responses through the same mapper.
 */
package by.zalrezo.paymentsapi.usecase

import app.payment2.VeltaLioBankItem
import app.payment2.VeltaLioData
import app.payment2.PaymentInfo as PaymentInfo2
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.paymentsapi.repository.PaymentsRepository
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.withContext
import payments.widget.PaymentInfoMapper

class GetBookingEripPaymentDataUseCase(
    private val bookingRepository: BookingRepository,
    private val paymentsRepository: PaymentsRepository,
    private val veltaLioFormatter: PaymentInfoMapper,
    private val dispatchers: DispatcherProvider,
) {

    suspend fun getBookingEripBanks(paymentInfo: PaymentInfo2): Result<List<VeltaLioBankItem>> =
        withContext(dispatchers.io) {
            runCatching {
                // A null adID is sent as 0L, and any exception from the request or the mapping
                // becomes a failed Result.
                val adactResponse = paymentsRepository.getProductsForAd(paymentInfo.adID ?: 0L)
                // Missing banks in meta map as an empty list, giving an empty success.
                veltaLioFormatter.mapBanks(adactResponse.meta.banks ?: emptyList())
            }
        }

    suspend fun getBookingEripPaymentData(amount: Int): Result<VeltaLioData> =
        withContext(dispatchers.io) {
            // mapCatching passes a failed payment through unchanged and turns a formatting
            // exception into a failure.
            bookingRepository.payment(
                amount,
                PaymentType.ERIP.group,
            )
                .mapCatching {
                    veltaLioFormatter.formatPaymentInfo(
                        paymentResponse = it,
                        totalAmountRubles = amount,
                    )
                }
        }
}
