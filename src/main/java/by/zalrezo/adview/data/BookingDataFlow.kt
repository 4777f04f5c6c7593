/*
 * Turns precalculation results into booking data: each upstream result is stored in the
 * repository, and the same fixed booking data is then emitted downstream once per result.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.GetBookingDataInteractor
import by.zalrezo.adview.data.interactor.PreCalculateInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookingDataFlow(
    private val upstream: Flow<PreCalculateInteractor.PrecalculateResult?>,
    private val repository: AdvertRepository,
    private val bookingData: GetBookingDataInteractor.BookingData
) : Flow<GetBookingDataInteractor.BookingData> {
    override suspend fun collect(collector: FlowCollector<GetBookingDataInteractor.BookingData>) {
        upstream.collect(BookingDataPrecalcCollector(collector, repository, bookingData))
    }
}
