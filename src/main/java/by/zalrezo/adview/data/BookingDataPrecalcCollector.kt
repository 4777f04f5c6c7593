/*
 * Records each precalculation result in the repository, null included, before re-emitting the
 * unchanged booking data it was built with, so every upstream value yields one emission.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.GetBookingDataInteractor
import by.zalrezo.adview.data.interactor.PreCalculateInteractor
import kotlinx.coroutines.flow.FlowCollector

internal class BookingDataPrecalcCollector<T>(
    private val collector: FlowCollector<GetBookingDataInteractor.BookingData>,
    private val repository: AdvertRepository,
    private val bookingData: GetBookingDataInteractor.BookingData
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        repository.updatePrecalculateResult(value as PreCalculateInteractor.PrecalculateResult?)
        collector.emit(bookingData)
    }
}
