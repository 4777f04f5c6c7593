/*
 * Requests a booking price precalculation for a chosen date range and guest counts on the IO
 * dispatcher. The range is expanded to UTC day starts and matched against the ad's Day entries to
 * collect their IDs, which form the request together with the guest counts. The response's
 * prepayment terms are flattened into PrecalculateResult, and any failure gives null.
 */
package by.zalrezo.adview.data.interactor

import app.util.DateUtils
import by.zalrezo.adview.backend.entity.Day
import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.booking.datasource.backend.model.Guests
import by.zalrezo.booking.datasource.backend.model.PrecalculateRequest
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.util.concurrent.TimeUnit

open class PreCalculateInteractor(
    private val bookingApi: BookingApi,
    private val dispatchers: DispatcherProvider,
    private val bookingFilterRepository: BookingFilterRepository
) {

    suspend operator fun invoke(
        selectDates: Pair<Long, Long>?,
        days: List<Day>?,
        guestData: Map<String, Int>
    ): PrecalculateResult? {
        return withContext(dispatchers.io) {
            // Guests stored in the booking filter win whenever their counts total more than zero;
            // otherwise the passed map is used.
            val guestData = if (bookingFilterRepository.getBookingData().guestsData.values.sum() > 0)
                bookingFilterRepository.getBookingData().guestsData
            else guestData
            // The guest lookup above runs even when this returns null.
            if (days == null || selectDates == null) return@withContext null

            // The range arrives as epoch-day numbers, is widened to milliseconds for DateUtils and
            // turned back into day numbers.
            val allDates = DateUtils
                .listUtcDayStarts(
                    TimeUnit.DAYS.toMillis(selectDates.first),
                    TimeUnit.DAYS.toMillis(selectDates.second)
                )
                .map { TimeUnit.MILLISECONDS.toDays(it) }

            // Days are keyed by the epoch day of their UTC midnight, and a Day without a date gets
            // a null key. Dates in the range with no matching Day are skipped, so the IDs follow
            // calendar order.
            val ids = days.associateBy {
                it.date?.atStartOfDay(ZoneId.of("UTC"))?.toInstant()?.toEpochMilli()?.let {
                    TimeUnit.MILLISECONDS.toDays(it)
                }
            }.let { allDates.mapNotNull { id -> it[id]?.id } }

            // The first ID becomes the check-out day and the rest the days. For example, IDs [a,
            // b, c] give checkOutDay a and days [b, c], while no IDs give null and an empty list.
            val req = PrecalculateRequest(
                days = ids.drop(1),
                checkOutDay = ids.firstOrNull(),
                guests = Guests(
                    adults = guestData[BookingGuestType.ADULTS.id] ?: 0,
                    teenagers = guestData[BookingGuestType.TEENAGERS.id] ?: 0,
                    children = guestData[BookingGuestType.CHILDREN.id] ?: 0,
                    infants = guestData[BookingGuestType.INFANTS.id] ?: 0,
                    pets = guestData[BookingGuestType.PETS.id] ?: 0
                )
            )

            // A failure whose exception is a ZalrezoBackendException returns null straight away.
            val result = bookingApi.precalculate(req)
            // Backend errors give no result
            (result.exceptionOrNull() as? ZalrezoBackendException)?.let {
                return@withContext null
            }
            // Missing prepayment fields default to 0 or an empty string.
            return@withContext result.getOrNull()?.let {
                PrecalculateResult(
                    prepaidPercents = it.prepaidInfo?.prepaidPercents ?: 0,
                    daysBeforeCancelPayment = it.prepaidInfo?.daysBeforeCancelPayment ?: 0,
                    nonRefundablePeriodDays = it.prepaidInfo?.nonRefundablePeriodDays ?: 0,
                    paymentDateStart = it.prepaidInfo?.paymentDateStart ?: "",
                    freeCancellationDate = it.prepaidInfo?.freeCancellationDate ?: "",
                    prepaidAmount = it.order?.prepaidAmount
                )
            } ?: ZalrezoBackendException(
                cause = result.exceptionOrNull() ?: NullPointerException()
            ).let {
                // Any other failure, or a success with no value, also ends in null.
                null
            }
        }
    }

    /**
     * prepaidAmount stays null when the response has no order.
     */
    class PrecalculateResult(
        val prepaidPercents: Int,
        val daysBeforeCancelPayment: Int,
        val nonRefundablePeriodDays: Int,
        val paymentDateStart: String,
        val freeCancellationDate: String,
        val prepaidAmount: Long?
    )
}
