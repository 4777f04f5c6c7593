/*
 * Wraps a BookingApi so that callers get Result values for booking info, tariffs, traveling
 * activities, commission terms, payments and precalculation. Most suspend methods switch to the IO
 * dispatcher from DispatcherProvider and pass the API's Result through unchanged.
 * getBookingTariffs unwraps the tariff list, and paymentWithToken exposes a payment as a Flow
 * instead. The class holds only two immutable references, so its calls share no state and need no
 * order.
 */
package by.zalrezo.booking.repository

import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.booking.datasource.backend.model.BookingOnlineInfo
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.booking.datasource.backend.model.PaymentRequest
import by.zalrezo.booking.datasource.backend.model.PaymentResponse
import by.zalrezo.booking.datasource.backend.model.PrecalculateRequest
import by.zalrezo.booking.datasource.backend.model.PrecalculateResponse
import by.zalrezo.booking.datasource.backend.model.TravelingActionResponse
import by.zalrezo.booking.datasource.backend.model.TravelingCommissionInfoRequest
import by.zalrezo.booking.datasource.backend.model.TravelingCommissionInfoResponse
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class BookingRepository internal constructor(
    private val bookingApi: BookingApi,
    private val dispatchersProvider: DispatcherProvider
) {

    suspend fun getBookingHost(): Result<BookingOnlineInfo> = withContext(dispatchersProvider.io) {
        bookingApi.getBookingOnlineInfo()
    }

    suspend fun getBookingTariffs(): Result<List<BookingTariffResponse>> = withContext(dispatchersProvider.io) {
        // mapCatching leaves a failure as it is and turns a null tariffs field into an empty list,
        // so a successful call always yields a non-null list.
        bookingApi.getTariffs().mapCatching {
            it.tariffs ?: emptyList()
        }
    }

    /**
     * The ids string is handed to the API unchanged, and the resulting map of Long keys to String
     * values is returned as given.
     */
    suspend fun getBookingTariffsShort(ids: String): Result<Map<Long,String>> = withContext(dispatchersProvider.io) {
        bookingApi.getBookingTariffs(ids)
    }

    /**
     * Unlike the other calls, this one runs in the caller's context because it is not wrapped in
     * withContext on the IO dispatcher.
     */
    suspend fun getTravelingActivities(): Result<List<TravelingActionResponse>> {
        return bookingApi.getTravelingActivities()
    }

    suspend fun getTravelingCommissionInfo(): Result<TravelingCommissionInfoResponse> = withContext(dispatchersProvider.io) {
        bookingApi.getTravelingCommissionInfo()
    }

    /**
     * Because cardId defaults to null, a call with only amount and paymentMethod sends a request
     * with no card id.
     */
    suspend fun payment(amount: Int, paymentMethod: String, cardId: String? = null): Result<PaymentResponse> = withContext(dispatchersProvider.io) {
        bookingApi.payment(
            PaymentRequest(
                amount = amount,
                paymentMethod = paymentMethod,
                cardId = cardId
            )
        )
    }

    /**
     * Builds the same PaymentRequest as payment, but returns a cold Flow: the request runs once
     * per collection, and flowOn moves that work to the IO dispatcher.
     */
    fun paymentWithToken(amount: Int, paymentMethod: String, cardId: String? = null) : Flow<Any> {
        // Because the element type is Any, a collector must check each value's type, since it gets
        // either a PaymentResponse or a ZalrezoBackendException.
        return flow {
            val result = bookingApi.payment(PaymentRequest(
                amount = amount,
                paymentMethod = paymentMethod,
                cardId = cardId
            ))

            // A failed payment is emitted as an exception value instead of being thrown
            if (result.isSuccess) {
                emit(result.getOrThrow())
            } else {
                // A failed Result always carries an exception, so the fallback Throwable exists
                // only to satisfy the non-null cause parameter.
                emit(ZalrezoBackendException(cause = result.exceptionOrNull() ?: Throwable()))
            }
        }.flowOn(dispatchersProvider.io)
    }

    suspend fun precalculate(request: PrecalculateRequest): Result<PrecalculateResponse> = withContext(dispatchersProvider.io) {
        bookingApi.precalculate(request)
    }

    suspend fun updateTravelingCommissionInfo(isTermsAccepted: Boolean): Result<TravelingCommissionInfoResponse> = withContext(dispatchersProvider.io) {
        // The flag is sent inside a request object, and the updated commission info comes back as
        // the result.
        bookingApi.updateTravelingCommissionInfo(TravelingCommissionInfoRequest(isTermsAccepted = isTermsAccepted))
    }

}
